/*
 * Adapts formations to the shared home card pager, and it is the only adapter shown that turns on
 * the status icon. Each page's date line shows the formation's points with a validity end date,
 * but only when the formation has points and a valid end date; the constructor flag can hide the
 * date line altogether. getStatus turns a numeric formation status into one of three icons. A
 * click passes the Formation to the home fragment's level screen.
 */
package com.alrinia.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.view.CustomTextView;

import java.util.List;

public class FormationPageAdapter extends HomePagerAdapter {

    private List<Formation> mFormationList;

    public FormationPageAdapter(Context context, List<Formation> formationList, HomeFragment fragment, boolean shouldDisplayData) {
        super(context, fragment);
        mFormationList = formationList;
        // These protected base fields are set after super() returns and before any page is built,
        // so instantiateItem sees the new values.
        mShouldDisplayData = shouldDisplayData;
        mShouldDisplayStatus = true;
    }

    @Override
    protected void setContentMaxLines(CustomTextView customTextContent) {
        customTextContent.setMaxLines(1);
    }

    @Override
    protected int getColor() {
        return ContextCompat.getColor(mContext, R.color.formation_item);
    }

    @Override
    protected int getOval() {
        return R.drawable.oval_formation;
    }

    @Override
    protected String getName(int position) {
        return mFormationList.get(position).getFormationName();
    }

    @Override
    protected String getData(int position) {
        Formation formation = mFormationList.get(position);
        // Both conditions must hold. Zero or negative points, or an invalid end date, give an
        // empty string, and the base adapter then hides the date line.
        if (formation.getFormationPoints() > 0 && AppUtils.isValidDate(formation.getQuizGainDateFin())) {
            String formationDateValidation = AppUtils.getFormationDate(formation.getQuizGainDateFin());
            // This yields the points text, the localized "until" word and the end date, separated
            // by spaces. If the date formats to empty, the whole line is dropped rather than
            // showing points without a date.
            return !TextUtils.isEmpty(formationDateValidation) ? String.format("%s %s %s", formation.getFormationPoints(mContext), mContext.getResources().getString(R.string.until), formationDateValidation) : "";
        }
        return "";
    }

    @Override
    protected String getDateFin(int position) {
        return null;
    }

    @Override
    protected String getDescription(int position) {
        return mFormationList.get(position).getFormationDesc();
    }

    @Override
    protected String getGain(int position) {
        return "";
    }

    @Override
    protected String getPhoto(int position) {
        return mFormationList.get(position).getFormationPhoto();
    }

    @Override
    protected <T> T getObject(int position) {
        return (T) mFormationList.get(position);
    }

    @Override
    public int getCount() {
        return mFormationList.size();
    }

    @Override
    protected void loadPhoto(ImageView imageView, String path) {
        AlriniaApplication.getInstance().getPicasso()
                .load(path)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(imageView);
    }

    @Override
    public Drawable getStatus(int position) {
        int status = mFormationList.get(position).getFormationStatus();
        // Status 1, 2 and 3 map to the new, in-progress and validated icons. Any other value
        // returns null, and the base adapter then hides the icon.
        switch (status) {
            case 1:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_formation_new);
            case 2:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_formation_in_progress);
            case 3:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_formation_validate);
            default:
                return null;
        }
    }
}
