/*
 * Feeds a list of surveys into the HomePagerAdapter hooks: the title, description, gain and photo
 * come from the survey at each position, and the date hook builds a start–end range from the
 * survey's two date strings. The end-date and status hooks return null, content is limited to one
 * line, and photos are center-cropped through the shared Picasso instance. The constructor's
 * boolean is stored in mShouldDisplaySolde, a field this class uses but does not declare.
 */
package com.alrinia.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.sondages.Sondages;
import com.alrinia.global.AppUtils;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.view.CustomTextView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SondagesPagerAdapter extends HomePagerAdapter {

    private List<Sondages> mList;
    /**
     * Declaring this field hides the base class field of the same name, so getColor and getData
     * here read the context assigned in this constructor.
     */
    private Context mContext;
    private Picasso mPicasso = AlriniaApplication.getInstance().getPicasso();
    public SondagesPagerAdapter(Context context, List<Sondages> list, HomeFragment homeFragment, boolean is) {
        super(context, homeFragment);
        mContext = context;
        mList = list;
        mShouldDisplaySolde = is;
    }

    @Override
    protected void setContentMaxLines(CustomTextView customTextView) {
        customTextView.setMaxLines(1);
    }

    @Override
    protected int getColor() {
        return ContextCompat.getColor(mContext, R.color.sondage_item);
    }

    @Override
    protected String getName(int position) {
        return mList.get(position).getSondageTitre();
    }

    @Override
    protected String getData(int position) {
        // Both dates come from the same list entry; a missing or unparsable date gives an empty
        // string rather than half a range.
        return getDate(mContext, mList.get(position).getSondageDateDebut(), mList.get(position).getSondageDateFin());
    }

    @Override
    protected String getDateFin(int position) {
        return null;
    }

    @Override
    protected String getDescription(int position) {
        return mList.get(position).getSondageDescription();
    }

    @Override
    protected String getGain(int position) {
        return mList.get(position).getSondageGain();
    }

    @Override
    protected String getPhoto(int position) {
        return mList.get(position).getSondagePhoto();
    }

    @Override
    protected Drawable getStatus(int position) {
        return null;
    }

    @Override
    protected int getOval() {
        return R.drawable.oval_sondages;
    }

    @Override
    protected <T> T getObject(int position) {
        return (T) mList.get(position);
    }

    @Override
    protected void loadPhoto(ImageView imgThumb, String url) {
        mPicasso.load(url)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(imgThumb);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Parses both dates as yyyy-MM-dd, reformats each with the output pattern and language taken
     * from string resources, runs each through the two AppUtils capitalization helpers, and joins
     * them as "start - end". Both formatters are built anew on every call.
     */
    public String getDate(Context context, String dateDebutSondage, String dateFinSondage) {

        if (dateDebutSondage == null || dateFinSondage == null) {
            return "";
        }

        //Format pour recuperer la date de debut et fin
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        //Gestion langue locale
        SimpleDateFormat fmtOut = null;
        String _monthId = context.getResources().getString(R.string.local);
        Locale l = new Locale(_monthId);
        // The output language comes from the R.string.local resource, not the device default, so
        // month and day names follow the app's own translated strings.
        fmtOut = new SimpleDateFormat(context.getResources().getString(R.string.output_format), l);

        Date dateD = null, dateF = null;
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls over instead of failing; only text that cannot be parsed from its start
            // reaches the catch.
            dateD = fmt.parse(dateDebutSondage);
            dateF = fmt.parse(dateFinSondage);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        String dateStart = AppUtils.capitalizeFirstLetterInMonth(fmtOut.format(dateD));
        String dateEnd = AppUtils.capitalizeFirstLetterInMonth(fmtOut.format(dateF));

        return String.format("%s - %s", AppUtils.capitalizeFirstLetter(dateStart), AppUtils.capitalizeFirstLetter(dateEnd));

    }
}
