/*
 * Builds the home carousel pages for a ViewPager. Each page is inflated from one card layout and
 * filled from abstract per-position getters that each subclass implements over its own list.
 * instantiateItem first looks up the page's views into shared fields, and the helper methods then
 * read those fields, so they must run inside the same call after the lookup. Flags decide whether
 * the status icon, the gain line or the date line is shown, and they also set how many lines the
 * content text may take. A click on a page fetches that position's object and routes it by type to
 * the matching HomeFragment screen.
 */
package com.alrinia.adapter.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.alrinia.R;
import com.alrinia.data.model.Event;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.sondages.Sondages;
import com.alrinia.ui.fragment.HomeFragment;
import com.alrinia.ui.fragment.event.EventsFragment;
import com.alrinia.ui.fragment.news.NewsFragment;
import com.alrinia.ui.view.CustomTextView;

public abstract class HomePagerAdapter extends PagerAdapter {

    /**
     * These flags are read for each page, and subclasses may change them in their constructor
     * before any page is built. By default the date is shown and the balance and status are
     * hidden.
     */
    protected boolean mShouldDisplayData = true;
    protected boolean mShouldDisplaySolde = false;
    protected boolean mShouldDisplayStatus = false;
    protected Context mContext;
    /**
     * These fields point at the views of the most recently built page and are overwritten on each
     * instantiateItem call, so they do not refer to earlier pages.
     */
    protected CustomTextView mCustomTextSold;
    protected CustomTextView mCustomTextDate;
    protected CustomTextView mCustomTextContent;
    protected CustomTextView mSubView;
    private ImageView mImageViewFormationStatus;
    private ImageView mImageViewOval;
    /**
     * Receives the detail navigation calls when a page is clicked.
     */
    private HomeFragment mHomeFragment;

    public HomePagerAdapter(Context context, HomeFragment homeFragment) {
        mContext = context;
        mHomeFragment = homeFragment;

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without being attached; it is added to the container only after it
        // has been filled.
        View itemView = inflater.inflate(R.layout.item_home, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.home_img);
        CustomTextView customTextTitle = (CustomTextView) itemView.findViewById(R.id.home_title);
        // This must run before every helper below, because they all use the fields it sets.
        initFindViewById(itemView);
        // The subclass limit is applied first, and displayDate or showDisplaySolde can then
        // override it for this page.
        setContentMaxLines(mCustomTextContent);
        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        customTextTitle.setText(getName(position));

        displayFormationStatus(position);

        // Only one of the two paths runs: the gain path, or the date path, which hides the gain
        // label first.
        if (mShouldDisplaySolde) {
            showDisplaySolde(position);
        } else {
            mCustomTextSold.setVisibility(View.GONE);
            displayDate(position);
        }
        loadPhoto(imageView, getPhoto(position));
        // With an empty description, the content view's text and visibility stay as the layout
        // inflated them.
        if (!TextUtils.isEmpty(getDescription(position))) {
            mCustomTextContent.setText(getDescription(position));
            mCustomTextContent.setVisibility(View.VISIBLE);
        }
        linearLayout.setBackgroundColor(getColor());

        // The page view itself is returned as the key object, which is why isViewFromObject
        // compares by identity and destroyItem removes the object as a view.
        itemView.setOnClickListener(getClickListener(position));
        container.addView(itemView);
        return itemView;
    }

    private void displayFormationStatus(int position) {
        // getStatus runs twice, once for the null check and once for the drawable that is set.
        if (mShouldDisplayStatus && getStatus(position) != null) {
            mImageViewFormationStatus.setVisibility(View.VISIBLE);
            mImageViewFormationStatus.setImageDrawable(getStatus(position));
        } else {
            mImageViewFormationStatus.setVisibility(View.GONE);
        }
    }

    private void initFindViewById(View view) {
        mImageViewOval = (ImageView) view.findViewById(R.id.iv_oval);
        mImageViewFormationStatus = (ImageView) view.findViewById(R.id.home_formation_status_img);
        // The oval image is set here for each page from the subclass resource.
        mImageViewOval.setImageResource(getOval());

        mCustomTextSold = (CustomTextView) view.findViewById(R.id.home_solde);
        mCustomTextDate = (CustomTextView) view.findViewById(R.id.home_date);
        mCustomTextContent = (CustomTextView) view.findViewById(R.id.home_content);
        mSubView = (CustomTextView) view.findViewById(R.id.sub_view);
    }

    protected abstract void setContentMaxLines(CustomTextView customTextContent);

    private void displayDate(int position) {
        // With a date, the content is forced to a single line. Without one, the content may take
        // two lines, and the sub view becomes invisible while still keeping its space in the
        // layout.
        if (mShouldDisplayData && !TextUtils.isEmpty(getData(position))) {
            mCustomTextContent.setMaxLines(1);
            mCustomTextContent.setSingleLine(true);
            mCustomTextDate.setText(getData(position));
        } else {
            mCustomTextContent.setMaxLines(2);
            mCustomTextDate.setVisibility(View.GONE);
            mSubView.setVisibility(View.INVISIBLE);
        }
    }

    protected abstract int getColor();

    protected abstract int getOval();

    /**
     * Shows the date text, then the gain label unless the gain is "0". With a gain, the content is
     * one line and the sub view is hidden. With a gain of "0", the content may take two lines, and
     * the sub view is shown only when the laid-out content has fewer than two lines. For example,
     * a description that wraps to two lines gives getLineCount 2 and hides the sub view.
     */
    private void showDisplaySolde(int position) {
        // The fields are reassigned for every page, so the posted tasks keep this page's views
        final CustomTextView subView = mSubView;
        final CustomTextView customTextContent = mCustomTextContent;
        mCustomTextDate.setText(getData(position));
        // getGain must not return null here, because equals is called on the result directly.
        if (!getGain(position).equals("0")) {
            mCustomTextSold.setText(String.format("%s %s", getGain(position), mContext.getString(R.string.text_gain)));
            mCustomTextSold.setVisibility(View.VISIBLE);
            mCustomTextContent.setMaxLines(1);
            mCustomTextContent.setSingleLine(true);
            // Posting defers the change until the view's message queue runs it, after the current
            // layout work.
            mCustomTextContent.post(new Runnable() {
                @Override
                public void run() {
                    subView.setVisibility(View.GONE);
                }
            });

        } else {
            mCustomTextSold.setVisibility(View.GONE);
            mCustomTextContent.setMaxLines(2);

            // getLineCount is only meaningful after layout, which is why the check is posted
            // instead of run right away.
            mCustomTextContent.post(new Runnable() {
                @Override
                public void run() {
                    if (customTextContent.getLineCount() >= 2) {
                        subView.setVisibility(View.GONE);
                    } else {
                        subView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    protected abstract String getDateFin(int position);

    /**
     * The position is captured, so the object is looked up from the subclass list when the click
     * happens, not when the page is built.
     */
    private View.OnClickListener getClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handlingPagerClick(getObject(position));
            }
        };
    }

    /**
     * Permet d'afficher le fragment detail en fonction de type objet cliqué.
     *
     * @param object type
     */
    private void handlingPagerClick(Object object) {
        Bundle bundle = new Bundle();
        // The checks run in order and the first matching type wins, while an object of none of
        // these types does nothing. Only events and news travel in a bundle, under events_key and
        // news_key; the other types are passed directly.
        if (object instanceof Event) {
            bundle.putParcelable("events_key", (Event) object);
            mHomeFragment.showDetails(EventsFragment.class, bundle);
        } else if (object instanceof New) {
            bundle.putParcelable("news_key", (New) object);
            mHomeFragment.showDetails(NewsFragment.class, bundle);
        } else if (object instanceof Challenge) {
            mHomeFragment.showChallengeDetails((Challenge) object);
        } else if (object instanceof Formation) {
            mHomeFragment.showFormationLevels((Formation) object);
        } else if (object instanceof Product) {
            mHomeFragment.showProductDetails((Product) object);
        } else if (object instanceof Sondages) {
            mHomeFragment.showSondagesDetails((Sondages) object);
        } else if (object instanceof Contest) {
            mHomeFragment.showContestDetails((Contest) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem when the pager discards that page.
        container.removeView((View) object);
    }

    protected abstract String getName(int position);

    protected abstract String getData(int position);

    protected abstract String getDescription(int position);

    protected abstract Drawable getStatus(int position);

    protected abstract String getGain(int position);

    protected abstract String getPhoto(int position);

    /**
     * The generic return lets each subclass hand back its element with an unchecked cast, so the
     * caller needs no cast of its own.
     */
    protected abstract <T> T getObject(int position);

    protected abstract void loadPhoto(ImageView imageView, String path);
}
