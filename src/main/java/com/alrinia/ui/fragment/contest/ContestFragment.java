/*
 * Shows one contest's title, date range, cover picture and state, and then either a join button or
 * a tabbed pager of photos. onCreate gives the arguments to the presenter. After binding,
 * onBindViewCompleted sets up the toolbar and starts the presenter, which calls showInfo. showInfo
 * picks a state layout through initJoin; the in-progress and closed states ask the presenter for
 * photos, and the answer comes back in showInfoContestPhoto or fetchFail. Pressing join replaces
 * the button with the pager.
 */
package com.alrinia.ui.fragment.contest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.adapter.contest.ContentPagerAdapter;
import com.alrinia.contract.contest.ContestContract;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.contest.ContestPhoto;
import com.alrinia.data.model.contest.ContestPhotoImageMy;
import com.alrinia.data.model.contest.ContestPhotoResponse;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.contest.ContestPresenter;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomButton;
import com.alrinia.ui.view.CustomTabLayoutContTest;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ContestFragment extends BaseFragment implements ContestContract.View {
    public static final String KEY = "contest_fragment_key";

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    @BindView(R.id.name)
    protected CustomTextView mName;
    @BindView(R.id.date)
    protected CustomTextView mDate;
    @BindView(R.id.desc)
    protected CustomTextView mDesc;
    @BindView(R.id.state)
    protected CustomTextView mState;
    @BindView(R.id.bt_join)
    protected CustomButton mBtnJoin;
    @BindView(R.id.ic_ligne_soon)
    protected ImageView mLigneSoon;
    @BindView(R.id.ic_ligne_progress)
    protected ImageView mLigneProgress;
    @BindView(R.id.ic_ligne_close)
    protected ImageView mLigneClose;
    @BindView(R.id.lay_bt_join)
    protected RelativeLayout mBtnLayJoin;
    @BindView(R.id.imageView)
    protected ImageView mImageView;
    @BindView(R.id.vp_images)
    protected ViewPager mViewPager;
    @BindView(R.id.tl_images)
    protected CustomTabLayoutContTest mTabLayout;
    @BindView(R.id.lay_page)
    protected LinearLayout mLayPager;
    private ContestContract.Presenter mPresenter;
    /**
     * Set only by initViewPager, when a photo response arrives. initPager builds its adapter from
     * this, and join reaches initPager only after initButton has been shown from that same
     * response.
     */
    private ContestPhoto mContestPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ContestPresenter(this);
        if (getArguments() != null) {
            mPresenter.onCreate(getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contest, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // The toolbar's back button goes to onBackPressed through the listener built in
        // getToolBarListener.
        mToolBar.setToolBarListener(getToolBarListener());
        mToolBar.setTitle(getString(R.string.contest), true, R.color.intro_jackpot);
        mPresenter.onBindViewCompleted();
    }

    @Override
    public void showInfo(Contest mContest) {
        mName.setText(mContest.getConcoursTitre());
        mDate.setText(getDate(mContest.getConcoursDateDebut(), mContest.getConcoursDateFin()));
        // Picasso shows the placeholder drawable until the cover loads, then fits it centred
        // inside mImageView.
        getPicasso().load(mContest.getConcoursPhoto()).placeholder(R.drawable.placeholder).centerInside().fit().into(mImageView);
        initJoin(mContest);
    }

    // Contest state: "0" = soon, "2" = in progress, anything else = closed
    private void initJoin(Contest mContest) {
        if (mContest.getConcoursEtat().equals("0")) {
            initStateSoon();
        } else if (mContest.getConcoursEtat().equals("2")) {
            initStateProgress();
        } else {
            initStateClose();
        }
    }

    private void initStateClose() {
        // Closed and in-progress states both fetch photos. Here the join controls are hidden, but
        // initViewPager may still make them visible when the photo response comes back.
        mPresenter.fetchPhoto();
        mBtnJoin.setVisibility(View.GONE);
        mBtnLayJoin.setVisibility(View.GONE);
        mState.setText(getString(R.string.state_close));
        mLigneClose.setVisibility(View.VISIBLE);
        mLigneProgress.setVisibility(View.GONE);
        mLigneSoon.setVisibility(View.GONE);
    }

    private void initStateProgress() {
        // Unlike the closed state, this one leaves join-control visibility wholly to initViewPager
        // once the photos arrive.
        mPresenter.fetchPhoto();
        mState.setText(getString(R.string.state_in_progress));
        mLigneProgress.setVisibility(View.VISIBLE);
        mLigneClose.setVisibility(View.GONE);
        mLigneSoon.setVisibility(View.GONE);
    }

    private void initStateSoon() {
        // The soon state fetches no photos and hides both the join controls and the pager. mDesc
        // is filled only in initViewPager, so the description stays unset here.
        mBtnJoin.setVisibility(View.GONE);
        mBtnLayJoin.setVisibility(View.GONE);
        mLayPager.setVisibility(View.GONE);
        mState.setText(getString(R.string.state_soon));
        mLigneSoon.setVisibility(View.VISIBLE);
        mLigneProgress.setVisibility(View.GONE);
        mLigneClose.setVisibility(View.GONE);
    }

    /**
     * Builds the text from, start date, between_date, end date. The start uses output_format and
     * the end uses output_format_with_year, both in the locale named by the local resource, and
     * AppUtils capitalises the month and the first letter. If either input is null the result is
     * an empty string. A parse failure is logged and also gives an empty string.
     */
    public String getDate(String DateIn, String DateFin) {
        String date = "";
        if (DateFin != null && DateIn != null) {
            // Input dates are parsed as yyyy-MM-dd with a fixed English locale, so parsing does
            // not depend on the device locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Locale local = new Locale(getResources().getString((R.string.local)));
            SimpleDateFormat dateFormatDate = new SimpleDateFormat(getResources().getString(R.string.output_format), local);
            SimpleDateFormat dateFormatDateYear = new SimpleDateFormat(getResources().getString(R.string.output_format_with_year), local);
            try {
                Date mDateIn = dateFormat.parse(DateIn);
                Date mDateFin = dateFormat.parse(DateFin);
                date = String.format("%s %s %s %s", getString(R.string.from), AppUtils.capitalizeFirstLetter(AppUtils.capitalizeFirstLetterInMonth(dateFormatDate.format(mDateIn))), getString(R.string.between_date), AppUtils.capitalizeFirstLetter(AppUtils.capitalizeFirstLetterInMonth(dateFormatDateYear.format(mDateFin))));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date;
        } else {
            return date;
        }
    }

    private void initViewPager(ContestPhoto mContestPhoto) {
        this.mContestPhoto = mContestPhoto;
        // Photo state "1" always shows the pager. For any other state, the join button appears
        // only when every slot has a null image id. For example, with 3 slots all lacking an id,
        // cheakContestNull returns 3, which equals the size, so initButton runs; with one id set
        // it returns 2 and initPager runs. An empty list gives 0 == 0, so it shows the button.
        if (!this.mContestPhoto.getConcoursEtat().equals("1")) {
            // No photo uploaded yet: offer the join button instead of the pager
            if (cheakContestNull(mContestPhoto.getConcoursPhotos()) == mContestPhoto.getConcoursPhotos().size()) {
                initButton();
            } else {
                initPager();
            }
        } else {
            initPager();
        }
        mDesc.setText(this.mContestPhoto.getConcoursDescription());

    }

    /**
     * Counts the slots whose image id is null, so initViewPager can compare the count with the
     * list size.
     */
    private int cheakContestNull(ArrayList<ContestPhotoImageMy> mContestPhotoImageMy) {
        int x = 0;
        for (int i = 0; i < mContestPhotoImageMy.size(); i++) {
            if (mContestPhotoImageMy.get(i).getConcoursPhotoImageId() == null) {
                x++;
            }
        }
        return x;
    }

    private void initButton() {
        mBtnJoin.setVisibility(View.VISIBLE);
        mBtnLayJoin.setVisibility(View.VISIBLE);
        mLayPager.setVisibility(View.GONE);
    }

    private void initPager() {
        mBtnJoin.setVisibility(View.GONE);
        mBtnLayJoin.setVisibility(View.GONE);
        mLayPager.setVisibility(View.VISIBLE);
        // The child fragment manager ties the pager's fragments to this fragment. Each call builds
        // a new adapter from mContestPhoto and replaces the earlier pages.
        mViewPager.setAdapter(new ContentPagerAdapter(getChildFragmentManager(), getContext(), this.mContestPhoto));
        // Tabs are rebuilt from the pager's pages each time the adapter is set.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showInfoContestPhoto(ContestPhotoResponse mContestPhotoResponse) {
        initViewPager(mContestPhotoResponse.getContestPhoto());
    }

    @Override
    public void fetchFail() {
        // On a failed photo fetch, both the join controls and the pager are hidden, leaving only
        // the contest details.
        mBtnJoin.setVisibility(View.GONE);
        mBtnLayJoin.setVisibility(View.GONE);
        mLayPager.setVisibility(View.GONE);
    }


    @OnClick(R.id.bt_join)
    public void join() {
        // Join only reveals the pager, built from the mContestPhoto already stored by
        // initViewPager.
        initPager();
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }
        };
    }
}
