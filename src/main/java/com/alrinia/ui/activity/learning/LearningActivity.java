/*
 * Runs a training course screen. A LearningPresenter holds the course state and drives this view
 * through the LearningContract.View callbacks. These callbacks show a support's preview photo,
 * swap a video player in and out, set the count text and support arrows, and finally return a
 * result. Swipes on the touch view, the support arrows and the quiz button all become showNext or
 * showPrevious on the presenter, while the footer pager of formation parts moves locally and part
 * choices go through onPartClicked. On recreation the presenter gets the saved state, otherwise
 * the intent extras, and it writes into each outgoing state bundle.
 */
package com.alrinia.ui.activity.learning;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.adapter.learning.LearningFooterAdapter;
import com.alrinia.contract.learning.LearningContract;
import com.alrinia.data.model.formation.FormationPart;
import com.alrinia.global.DebugLog;
import com.alrinia.listener.OnSwipeTouchListener;
import com.alrinia.presenter.learning.LearningPresenter;
import com.alrinia.ui.activity.BaseActivity;
import com.alrinia.ui.fragment.learning.InteractiveVideoFragment;
import com.alrinia.ui.fragment.learning.NativePlayerFragment;
import com.alrinia.ui.fragment.learning.YouTubePlayerFragment;
import com.alrinia.ui.view.CustomImageButton;
import com.alrinia.ui.view.CustomTextView;
import com.squareup.picasso.Callback;

import java.util.ArrayList;

public class LearningActivity extends BaseActivity implements LearningContract.View {

    public static final String FORMATION_PARTS_KEY = "formation_part_key";

    private final static String TAG = LearningActivity.class.getSimpleName();

    @BindView(R.id.ib_next)
    protected CustomImageButton mNextImageButton;

    @BindView(R.id.ib_previous)
    protected CustomImageButton mPreviousImageButton;

    @BindView(R.id.ib_play)
    protected CustomImageButton mPlayImageButton;

    @BindView(R.id.ib_back)
    protected CustomImageButton mBackImageButton;

    @BindView(R.id.tv_count)
    protected CustomTextView mCountTextView;

    @BindView(R.id.ll_quiz)
    protected LinearLayout mQuizLayout;

    @BindView(R.id.iv_preview)
    protected ImageView mPreviewImageView;

    @BindView(R.id.learning_pager)
    protected ViewPager mViewPager;

    @BindView(R.id.touch_view)
    protected View mTouchView;

    @BindView(R.id.top_navigation)
    protected View mTopNavigation;

    @BindView(R.id.bt_previous)
    protected ImageButton mPreviousSupport;

    @BindView(R.id.bt_next)
    protected ImageButton mNextSupport;

    @BindView(R.id.player_footer)
    protected LinearLayout mPlayerFooter;

    /**
     * Owns the course position. Apart from the footer pager's page and the support arrows' tags,
     * this activity keeps no navigation state of its own.
     */
    private LearningContract.Presenter mLearningPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);

        mLearningPresenter = new LearningPresenter(this);

        mLearningPresenter.onCreate(getBundle(savedInstanceState));
    }

    private Bundle getBundle(Bundle savedInstanceState) {

        // On recreation the saved bundle wins over the intent extras, so the presenter resumes
        // from what onSaveInstanceState stored instead of starting again from the launch
        // arguments.
        return (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The presenter writes its own state here, and getBundle hands this bundle back after
        // recreation.
        mLearningPresenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        mTouchView.setOnTouchListener(getSwipeListener());
    }

    private OnSwipeTouchListener getSwipeListener() {

        return new OnSwipeTouchListener(this) {

            @Override
            public void onSwipeRight() {

                // Swipe direction follows the layout direction. In a left-to-right layout a right
                // swipe calls showPrevious and a left swipe calls showNext; in a right-to-left
                // layout the two are swapped.
                if (ViewCompat.getLayoutDirection(mTopNavigation) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                    mLearningPresenter.showPrevious();
                }
                else {
                    mLearningPresenter.showNext();
                }
            }

            @Override
            public void onSwipeLeft() {

                if (ViewCompat.getLayoutDirection(mTopNavigation) == ViewCompat.LAYOUT_DIRECTION_LTR) {
                    mLearningPresenter.showNext();
                }
                else {
                    mLearningPresenter.showPrevious();
                }
            }
        };
    }

    @Override
    public void showGoToQuizButton(ArrayList<FormationPart> formationParts) {
        // The quiz entry is made visible only when the first part's first support is an
        // interactive video. An empty part list or an empty support list leaves the layout's own
        // visibility unchanged, and nothing here hides it again.
        if (!formationParts.isEmpty() && formationParts.get(0) != null && !formationParts.get(0).getFormationPartSupports().isEmpty() && formationParts.get(0).getFormationPartSupports().get(0).isInteractiveVideo()) {
            mQuizLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ll_quiz)
    public void goToQuiz(View view) {
        // The quiz is reached as the next step, through the same presenter call as the
        // next-support arrow.
        mLearningPresenter.showNext();
    }

    @Override
    public void showFormationFooter(ArrayList<FormationPart> formationParts, int availablePartIndex, int currentPartIndex) {

        // This is the same test as in showGoToQuizButton: for a course opening with an interactive
        // video the player footer is removed from the layout, and the method still goes on to fill
        // the pager.
        if (!formationParts.isEmpty() && formationParts.get(0) != null && !formationParts.get(0).getFormationPartSupports().isEmpty() && formationParts.get(0).getFormationPartSupports().get(0).isInteractiveVideo()) {
            mPlayerFooter.setVisibility(View.GONE);
        }

        LearningFooterAdapter adapter = new LearningFooterAdapter(this, availablePartIndex, formationParts);

        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(getPageChangeListener());

        // Integer division picks the footer page: part index 7 opens page 2, and index 2 opens
        // page 0.
        int initialPosition = currentPartIndex / LearningFooterAdapter.COUNT_BY_PAGE;

        mViewPager.setCurrentItem(initialPosition);

        updateFooterNavigation(initialPosition);
    }

    private void updateFooterNavigation(int position) {

        // Both arrows are reset to visible first, because every page change reaches this method
        // and an arrow hidden on the previous page must come back.
        mPreviousImageButton.setVisibility(View.VISIBLE);
        mNextImageButton.setVisibility(View.VISIBLE);

        // An adapter count of 3 or less hides both arrows. Otherwise the first page hides only
        // previous and the last page hides only next. With a count of 5, position 0 hides
        // previous, position 4 hides next, and positions 1 to 3 show both.
        if (mViewPager.getAdapter().getCount() <= 3) {

            mPreviousImageButton.setVisibility(View.GONE);
            mNextImageButton.setVisibility(View.GONE);
        }
        else if (position == 0) {

            mPreviousImageButton.setVisibility(View.GONE);
        }
        else if (position == mViewPager.getAdapter().getCount() - 1) {

            mNextImageButton.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.ll_back)
    public void finish(View view) {
        finish();
    }

    /**
     * The support arrows step through the presenter's course, while the ib_next and ib_previous
     * handlers below only move the footer pager.
     */
    @OnClick(R.id.bt_next)
    public void nextSupport(View view) {
        mLearningPresenter.showNext();
    }

    @OnClick(R.id.bt_previous)
    public void previousSupport(View view) {
        mLearningPresenter.showPrevious();
    }

    @OnClick(R.id.ib_next)
    public void next(View view) {
        showNextPage();
    }

    @OnClick(R.id.ib_previous)
    public void previous(View view) {
        showPreviousPage();
    }

    @OnClick(R.id.ib_play)
    public void play(View view) {
        playVideo();
    }

    private void playVideo() {

        mLearningPresenter.playVideo();
    }

    /**
     * Once the player fragment is placed, the preview and play button are hidden. Later,
     * showSupportPhoto and reset remove the player again.
     */
    @Override
    public void playVideo(String videoUrl, boolean isExternalVideo, boolean isInteractiveVideo) {

        Fragment fragment = buildFragment(videoUrl, isExternalVideo, isInteractiveVideo);
        showFragment(fragment);

        mPreviewImageView.setVisibility(View.GONE);
        mPlayImageButton.setVisibility(View.GONE);

    }

    private Fragment buildFragment(String videoUrl, boolean isExternalVideo, boolean isInteractiveVideo) {

        Fragment fragment;

        // Interactive takes precedence over external. With both flags true an
        // InteractiveVideoFragment is built, external alone gives the YouTube player, and neither
        // flag gives the native player.
        if (isInteractiveVideo) {

            fragment = InteractiveVideoFragment.newInstance(videoUrl);
        }
        else {

            if (isExternalVideo) {

                fragment = YouTubePlayerFragment.newInstance(videoUrl);
            }
            else {

                fragment = NativePlayerFragment.newInstance(videoUrl);
            }
        }

        return fragment;
    }

    /**
     * Moves the footer pager one page on. The pager's selection callback then refreshes the footer
     * arrows.
     */
    private void showNextPage() {

        if (mViewPager.getCurrentItem() < mViewPager.getAdapter().getCount()) {

            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    private void showPreviousPage() {

        // Stops at the first page; from there the call does nothing.
        if (mViewPager.getCurrentItem() != 0) {

            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void showSupportPhoto(String photoUrl) {

        // Any player fragment in the container is removed first, so a new support is never shown
        // under an old video.
        removeFragment();

        // A null or empty URL hides the preview and offers the play button instead. A real URL
        // shows the preview and hides the play button.
        if (TextUtils.isEmpty(photoUrl)) {

            mPreviewImageView.setVisibility(View.GONE);

            mPlayImageButton.setVisibility(View.VISIBLE);
        }
        else {

            mPlayImageButton.setVisibility(View.GONE);
            mPreviewImageView.setVisibility(View.VISIBLE);

            // CENTER_CROP applies while the placeholder is showing. The load callback switches to
            // CENTER_INSIDE once the photo has loaded.
            mPreviewImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            getPicasso()
                    .load(photoUrl)
                    .placeholder(R.drawable.placeholder)
                    .centerInside()
                    .fit()
                    .into(mPreviewImageView, getCallback());

        }

    }

    /**
     * On error the scale type stays CENTER_CROP and nothing else happens.
     */
    private Callback getCallback() {

        return new Callback() {

            @Override
            public void onSuccess() {
                mPreviewImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            @Override
            public void onError() {

            }
        };
    }

    @Override
    public void reset() {

        // Clears the player and hides the preview, play button and count. The count becomes
        // INVISIBLE rather than GONE, so it keeps its place in the layout.
        removeFragment();

        mPreviewImageView.setVisibility(View.GONE);
        mPlayImageButton.setVisibility(View.GONE);
        mCountTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLearningComplete(String eanOfGivenGift) {

        Intent intent = new Intent();
        // The caller receives the EAN under the key result_key together with RESULT_OK. This is
        // the only result this activity sets.
        intent.putExtra("result_key", eanOfGivenGift);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void setPreviousVisibility(int visibility) {

        // The tag stores the requested visibility, so showCountAndBackButton can bring the arrow
        // back after hideCountAndBackButton has hidden it.
        mPreviousSupport.setTag(visibility);
        mPreviousSupport.setVisibility(visibility);
    }

    @Override
    public void setNexVisibility(int visibility) {

        // Uses the same tag scheme as setPreviousVisibility, for the next arrow.
        mNextSupport.setTag(visibility);
        mNextSupport.setVisibility(visibility);
    }

    @Override
    public void showCount(String count) {

        mCountTextView.setVisibility(View.VISIBLE);
        mCountTextView.setText(count);

        // Showing the count also reveals the top navigation and restores both arrows from their
        // tags.
        showCountAndBackButton();
    }

    /**
     * Forwards the chosen part index unchanged to the presenter.
     */
    public void onPartClicked(int partIndex) {

        mLearningPresenter.changeFormationPart(partIndex);
    }

    public ViewPager.OnPageChangeListener getPageChangeListener() {

        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only page selection matters here: it recomputes which footer arrows to show for
                // the new page.
                updateFooterNavigation(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

    }

    /**
     * Hides the navigation and both arrows without touching their tags, so showCountAndBackButton
     * can later restore what the presenter last asked for.
     */
    public void hideCountAndBackButton() {

        mTopNavigation.setVisibility(View.GONE);
        mNextSupport.setVisibility(View.GONE);
        mPreviousSupport.setVisibility(View.GONE);
    }

    public void showCountAndBackButton() {

        mTopNavigation.setVisibility(View.VISIBLE);

        // The tag holds the visibility last requested by the presenter
        if (mNextSupport.getTag() != null) {

            // Any stored value other than VISIBLE, such as INVISIBLE, is restored as GONE. With no
            // tag set, the arrow keeps its current visibility.
            mNextSupport.setVisibility((int) mNextSupport.getTag() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }

        if (mPreviousSupport.getTag() != null) {

            mPreviousSupport.setVisibility((int) mPreviousSupport.getTag() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    private void showFragment(Fragment fragment) {

        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace drops whatever fragment the player container held, so at most one player is
        // attached. commitAllowingStateLoss does not throw if the activity state has already been
        // saved.
        fragmentTransaction.replace(R.id.player_container, fragment, "");

        fragmentTransaction.show(fragment).commitAllowingStateLoss();
    }

    private void removeFragment() {

        Fragment fragmentById = getFragmentManager().findFragmentById(R.id.player_container);

        // Does nothing when the container is empty, so reset and showSupportPhoto can call it
        // whether or not a player is showing.
        if (fragmentById != null) {

            getFragmentManager().beginTransaction().remove(fragmentById).commitAllowingStateLoss();
        }

    }

    public void onVideoEnded() {

        DebugLog.d(TAG, "onVideoEnded");

        // Completion is fetched only when the network is available. Otherwise the network error
        // dialog is shown and nothing is retried from here.
        if (isNetworkAvailable()) {

            mLearningPresenter.fetchCompletion();
        }
        else {

            showErrorNetworkDialog();
        }

    }

}
