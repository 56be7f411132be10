/*
 * Supplies contests to the shared home card pager. The Contest at each position gives the title,
 * description, photo and a date text built from its start and end dates; status, end date and gain
 * are left empty. getDate parses both dates, reformats them with a pattern and locale read from
 * string resources, and joins them as start - end. When either date is missing or cannot be parsed
 * it returns an empty string, which makes the base adapter hide the date line. A click hands the
 * Contest to the fragment's contest details.
 */
package com.alrinia.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.view.CustomTextView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ContestPagerAdapter extends HomePagerAdapter {

    private Context mContext;
    private List<Contest> mList;
    /**
     * This is fetched from the application singleton at construction, so the application must
     * exist before the adapter is built.
     */
    private Picasso mPicasso = AlriniaApplication.getInstance().getPicasso();

    public ContestPagerAdapter(Context context, List<Contest> list, HomeFragment fragment) {
        super(context, fragment);
        mContext = context;
        mList = list;
    }

    @Override
    protected void setContentMaxLines(CustomTextView customTextContent) {
        customTextContent.setMaxLines(1);
    }

    @Override
    protected int getColor() {
        return ContextCompat.getColor(mContext, R.color.contest_item);
    }

    @Override
    protected int getOval() {
        return R.drawable.oval_contest;
    }

    @Override
    protected String getDateFin(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    protected String getName(int position) {
        return mList.get(position).getConcoursTitre();
    }

    @Override
    protected Drawable getStatus(int position) {
        return null;
    }

    @Override
    protected String getGain(int position) {
        return "";
    }

    @Override
    protected String getData(int position) {
        // Both dates are read from the same list element, and the joined text decides whether the
        // card shows a date line.
        return getDate(mContext, mList.get(position).getConcoursDateDebut(), mList.get(position).getConcoursDateFin());
    }

    /**
     * It uses the passed context rather than mContext for its resources, so it works with any
     * context it is given.
     */
    public String getDate(Context context, String dateDeb, String dateFin) {
        // If either date is null, parsing is skipped and the method falls through to the empty
        // string.
        if (dateFin != null && dateDeb != null) {
            // Input is always parsed as year-month-day with English rules. A new pair of
            // formatters is made on each call, so no formatter state is shared between calls.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Locale local = new Locale(context.getResources().getString(R.string.local));
            // The display pattern and its locale both come from resources, so each translation can
            // choose its own month names and field order.
            SimpleDateFormat sdf = new SimpleDateFormat(context.getResources().getString(R.string.output_format), local);
            try {
                Date debutDate = simpleDateFormat.parse(dateDeb);
                Date finDate = simpleDateFormat.parse(dateFin);
                String outputPatternDebut = sdf.format(debutDate);
                String outputPatternFin = sdf.format(finDate);
                // Each half goes through the month capitalizer and then the first-letter
                // capitalizer, and the two halves are joined with a spaced dash.
                String date = String.format("%s - %s",
                        AppUtils.capitalizeFirstLetter(AppUtils.capitalizeFirstLetterInMonth(outputPatternDebut)),
                        AppUtils.capitalizeFirstLetter(AppUtils.capitalizeFirstLetterInMonth(outputPatternFin)));
                return date;
            } catch (ParseException e) {
                // A date that cannot be parsed leaves only a logged trace, and the method then
                // returns the empty string below.
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    protected String getDescription(int position) {
        return mList.get(position).getConcoursDescription();
    }

    @Override
    protected String getPhoto(int position) {
        return mList.get(position).getConcoursPhoto();
    }

    @Override
    protected <T> T getObject(int position) {
        return (T) mList.get(position);
    }

    @Override
    protected void loadPhoto(ImageView imageView, String path) {
        mPicasso.load(path)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(imageView);
    }
}
