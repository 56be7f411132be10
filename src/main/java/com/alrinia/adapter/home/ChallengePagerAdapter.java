/*
 * Feeds challenges into the shared home card pager. Each page's title, date text, description and
 * photo come from the Challenge at that position, while status, end date and gain are left empty.
 * Cards use the challenge colour and oval and a one-line content limit. The base adapter calls
 * these getters while it builds a page, and on a click it hands getObject's result to the home
 * fragment's challenge details.
 */
package com.alrinia.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.view.CustomTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChallengePagerAdapter extends HomePagerAdapter {

    private Context mContext;
    private List<Challenge> mList;
    /**
     * This is taken from the application singleton when the adapter is constructed, so the
     * application instance must already exist at that point.
     */
    private Picasso mPicasso = AlriniaApplication.getInstance().getPicasso();

    public ChallengePagerAdapter(Context context, List<Challenge> list, HomeFragment homeFragment) {
        super(context, homeFragment);
        mContext = context;
        mList = list;
    }

    @Override
    protected void setContentMaxLines(CustomTextView customTextContent) {
        customTextContent.setMaxLines(1);
    }

    @Override
    protected int getColor() {
        return ContextCompat.getColor(mContext, R.color.challenge_item);
    }

    @Override
    protected int getOval() {
        return R.drawable.oval_challenge;
    }

    @Override
    public int getCount() {
        // The field holds the list that was passed in, so changes to that list show up once the
        // pager is notified.
        return mList.size();
    }

    @Override
    protected String getName(int position) {
        return mList.get(position).getChallengeName();
    }

    @Override
    protected String getData(int position) {
        return mList.get(position).getChallengeDate(mContext);
    }

    @Override
    protected String getDateFin(int position) {
        return null;
    }

    @Override
    protected String getDescription(int position) {
        return mList.get(position).getChallengeDescription();
    }

    @Override
    protected Drawable getStatus(int position) {
        // A null status makes the base adapter hide the status icon.
        return null;
    }

    @Override
    protected String getGain(int position) {
        // This value is read only on the base adapter's balance path, which runs only when
        // mShouldDisplaySolde is set.
        return "";
    }

    @Override
    protected String getPhoto(int position) {
        return mList.get(position).getChallengeImId();
    }

    @Override
    protected <T> T getObject(int position) {
        // This is an unchecked cast. The caller receives a Challenge, which the base click handler
        // recognises with instanceof.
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
