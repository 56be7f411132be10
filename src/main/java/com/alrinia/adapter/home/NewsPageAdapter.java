/*
 * Feeds a list of news entries into the HomePagerAdapter hooks, one page per entry. The name,
 * mobile description and photo URL come from the entry at the given position, while the date,
 * end-date, gain and status hooks return empty or null values. Content text is limited to two
 * lines, and photos load through the application's shared Picasso instance with a placeholder,
 * center-cropped to the image view's size.
 */
package com.alrinia.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.alrinia.AlriniaApplication;
import com.alrinia.R;
import com.alrinia.data.model.New;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.view.CustomTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsPageAdapter extends HomePagerAdapter {

    /**
     * Holds the caller's list by reference; getCount and every per-position getter index it
     * directly, so positions must stay below its size.
     */
    private List<New> mNewsList;
    private Picasso mPicasso = AlriniaApplication.getInstance().getPicasso();

    public NewsPageAdapter(Context context, List<New> list, HomeFragment homeFragment) {
        super(context, homeFragment);
        mNewsList = list;
    }

    @Override
    protected void setContentMaxLines(CustomTextView customTextView) {
        customTextView.setMaxLines(2);
    }

    @Override
    protected int getColor() {
        return ContextCompat.getColor(mContext, R.color.news_item);
    }

    @Override
    protected String getName(int position) {
        return mNewsList.get(position).getNewsName();
    }

    @Override
    protected String getData(int position) {
        // Although it is a value getter, it also changes views the base class holds: the sub view
        // stays INVISIBLE and keeps its space, while the date text is removed from layout with
        // GONE.
        mSubView.setVisibility(View.INVISIBLE);
        mCustomTextDate.setVisibility(View.GONE);
        return "";
    }

    @Override
    protected String getDateFin(int position) {
        return null;
    }

    @Override
    protected String getDescription(int position) {
        return mNewsList.get(position).getMobileDescriptionNews();
    }

    @Override
    protected String getGain(int position) {
        return "";
    }

    @Override
    protected String getPhoto(int position) {
        return mNewsList.get(position).getEventPhoto();
    }

    @Override
    protected Drawable getStatus(int position) {
        return null;
    }

    @Override
    protected int getOval() {
        return R.drawable.oval_news;
    }

    @Override
    protected <T> T getObject(int position) {
        // Unchecked cast: the caller picks T, and asking for any type but New fails with
        // ClassCastException where the result is used.
        return (T) mNewsList.get(position);
    }

    @Override
    public int getCount() {
        return mNewsList.size();
    }

    @Override
    protected void loadPhoto(ImageView imgThumb, String url) {
        mPicasso.load(url)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .fit()
                .into(imgThumb);
    }
}
