/*
 * Runs the home screen, which shows seven horizontal carousels (events, formations, news,
 * sondages, products, challenges and contests), a pull-to-refresh spinner and a custom toolbar.
 * The fragment creates a HomePresenter in onCreate and forwards its activity-created and destroy
 * lifecycle calls to it. The presenter reports back through the HomeContract.View callbacks, and
 * each show*Pager callback installs a fresh adapter through setAdapter, revealing the pager only
 * when its list is non-empty. Every onResume starts a fetch from the server and turns the spinner
 * on, and hideRefreshView turns it off again. The detail methods either start an activity with an
 * extra or open a fragment with a Bundle.
 */
package com.alrinia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.home.ChallengePagerAdapter;
import com.alrinia.adapter.home.ContestPagerAdapter;
import com.alrinia.adapter.home.EventPageAdapter;
import com.alrinia.adapter.home.FormationPageAdapter;
import com.alrinia.adapter.home.HomePagerAdapter;
import com.alrinia.adapter.home.NewsPageAdapter;
import com.alrinia.adapter.home.ProductPageAdapter;
import com.alrinia.adapter.home.SondagesPagerAdapter;
import com.alrinia.contract.HomeContract;
import com.alrinia.data.model.Event;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.data.model.challenge.declaration.DeclarationProduct;
import com.alrinia.data.model.challenge.declaration.DeclarationRange;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.formation.FormationLevelsResponse;
import com.alrinia.data.model.product.category.ProductCategory;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.sondages.Sondages;
import com.alrinia.data.model.user.UserInfo;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.HomePresenter;
import com.alrinia.ui.activity.MainActivity;
import com.alrinia.ui.activity.challenge.ChallengeSaleActivity;
import com.alrinia.ui.activity.product.ProductDetailsActivity;
import com.alrinia.ui.activity.user.IntroductionActivity;
import com.alrinia.ui.fragment.contest.ContestFragment;
import com.alrinia.ui.fragment.formation.FormationLevelsFragment;
import com.alrinia.ui.fragment.sondage.SondageFragment;
import com.alrinia.ui.view.CustomToolBar;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener {

    //<editor-fold desc="Bind Views">
    @BindView(R.id.vp_event) protected ViewPager mViewPagerEvent;
    @BindView(R.id.vp_formation) protected ViewPager mViewPagerFormation;
    @BindView(R.id.vp_news) protected ViewPager mViewPagerNews;
    @BindView(R.id.vp_sondages) protected ViewPager mViewPagerSondages;
    @BindView(R.id.vp_product) protected ViewPager mViewPagerProduct;
    @BindView(R.id.vp_challenge) protected ViewPager mViewPagerChallenge;
    @BindView(R.id.vp_contest) protected ViewPager mViewPagerContest;
    @BindView(R.id.swipe_refresh) protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar) protected CustomToolBar mToolBar;
    //</editor-fold>

    // Presenter
    private HomeContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the presenter is built once per fragment
        // instance even if the view is rebuilt.
        mPresenter = new HomePresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends a tracking event on every start, including each return from another screen.
        AppUtils.callTracker(getActivity(), Tracking.home.toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument leaves attaching the inflated view to the fragment machinery.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        // Runs once the bound fields are set, so it is the first point where these views can be
        // configured.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_accent);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Each pager gets its own transformer instance; the transformer holds no state, so sharing
        // one would behave the same.
        mViewPagerEvent.setPageTransformer(false, new FadePageTransformer());
        mViewPagerFormation.setPageTransformer(false, new FadePageTransformer());
        mViewPagerNews.setPageTransformer(false, new FadePageTransformer());
        mViewPagerSondages.setPageTransformer(false, new FadePageTransformer());
        mViewPagerProduct.setPageTransformer(false, new FadePageTransformer());
        mViewPagerChallenge.setPageTransformer(false, new FadePageTransformer());
        mViewPagerContest.setPageTransformer(false, new FadePageTransformer());
        mToolBar.setToolBarListener(getToolBarListener());
        mToolBar.setIconClickListener(getOnIconClickListener());
    }

    //<editor-fold desc="Click Listeners">


    private View.OnClickListener getOnIconClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the toolbar icon asks the presenter for user info; showIntroduction is
                // the callback that takes a UserInfo.
                mPresenter.fetchUserInfo();
            }
        };
    }
    //</editor-fold>

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the saved state on so the presenter can restore whatever it keeps.
        mPresenter.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, while the fragment is still intact, then the base class
        // tears down.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Dims pages by their distance from the centred page: position 0 gives 1.5, position ±0.5
     * gives 1.0, and anything at or beyond ±1 gives 0.5. The curve is continuous, because 1.5 - 1
     * and -1 + 1.5 both equal 0.5 at the edges.
     */
    private class FadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // Exactly -1.0 and 1.0 fall into this first branch, so the branches below only see the
            // open interval (-1, 1).
            if (position <= -1.0F || position >= 1.0F) {
                view.setAlpha(0.5f);
            } else if (position <= 0.0F && position >= -1.0F) {
                view.setAlpha(position + 1.5F);
            } else if (position < 1.0F && position > 0.0F) {
                view.setAlpha(1.5F - position);
            }
        }
    }

    /**
     * Pads both sides by 40 dp and turns off clip-to-padding, so the neighbouring pages stay
     * visible at the edges. The gap between pages is a third of that padding, cut down by integer
     * division: if the conversion returns 80 px, the margin is 26 px.
     */
    private void setAdapter(ViewPager viewPager, HomePagerAdapter adapter) {
        int paddingSixTeen = (int) AppUtils.convertDpToPixel(40f, getActivity());
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(paddingSixTeen / 3);
        viewPager.setPadding(paddingSixTeen, 0, paddingSixTeen, 0);
        viewPager.setAdapter(adapter);
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onMenuClicked() {
                showMenu();
            }

            @Override
            public void onProfileClicked() {
                fetchUserProfile();
            }
        };
    }

    @Override
    public void showEventPager(List<Event> eventList) {
        setAdapter(mViewPagerEvent, new EventPageAdapter(getActivity(), eventList, this));
        // The adapter is set even for an empty list, which replaces stale pages, but the pager is
        // only made visible when there is something to show; a pager already visible is not hidden
        // again.
        if (!eventList.isEmpty()) {
            mViewPagerEvent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFormationPager(List<Formation> formationList, boolean reloadData) {
        setAdapter(mViewPagerFormation, new FormationPageAdapter(getActivity(), formationList, this, reloadData));
        if (!formationList.isEmpty()) {
            mViewPagerFormation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNewsPager(List<New> newsList) {
        setAdapter(mViewPagerNews, new NewsPageAdapter(getActivity(), newsList, this));
        if (!newsList.isEmpty()) {
            mViewPagerNews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSondagesPager(List<Sondages> sondagesList) {
        setAdapter(mViewPagerSondages, new SondagesPagerAdapter(getActivity(), sondagesList, this,true));
        if (!sondagesList.isEmpty()) {
            mViewPagerSondages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProductPager(List<Product> productList) {
        setAdapter(mViewPagerProduct, new ProductPageAdapter(getActivity(), productList, this));
        if (!productList.isEmpty()) {
            mViewPagerProduct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContestPager(List<Contest> contest) {
        setAdapter(mViewPagerContest, new ContestPagerAdapter(getActivity(), contest, this));
        if (!contest.isEmpty()) {
            mViewPagerContest.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showChallengePager(final List<Challenge> challenges, boolean reloadData) {
        // With reloadData false the adapter is kept as is and only the activity's challenge
        // visibility is updated; this cast requires the host activity to be a MainActivity.
        if (reloadData) {
            setAdapter(mViewPagerChallenge, new ChallengePagerAdapter(getActivity(), challenges, this));
            if (!challenges.isEmpty()) {
                mViewPagerChallenge.setVisibility(View.VISIBLE);
            }
            // new Handler() binds to the calling thread's looper, so linking the declarations runs
            // in a later message after this method returns, not inside the adapter setup.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    initializeChallenges(challenges);
                }
            });
        } else {
            ((MainActivity) getActivity()).setChallengeVisibility();
        }
    }

    @Override
    public void hideRefreshView() {
        // Checking first means a call made when no refresh is running changes nothing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean isActive() {
        // Reports true only while the fragment is added to an activity.
        return isAdded();
    }

    //<editor-fold desc="SwipeRefreshListener">
    @Override
    public void onRefresh() {
        // Offline, the spinner that the swipe gesture started is stopped at once, because no fetch
        // will follow to stop it.
        if (isNetworkAvailable()) {
            mPresenter.fetchFromServer();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            showErrorNetworkDialog();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Show Fragments Details">
    public void showChallengeDetails(Challenge challenge) {

        Intent challengeSale = new Intent(getActivity(), ChallengeSaleActivity.class);
        // The extra's value equals its key; the receiving screen can test for its presence.
        challengeSale.putExtra("navigation_from_home", "navigation_from_home");
        challengeSale.putExtra("challenge_sale_fragment_key", (Parcelable) challenge);
        startActivityWhenForeground(challengeSale);
    }

    public void showSondagesDetails(Sondages sondages) {
        // getActivity() is null once the fragment is detached, so the tab-bar update is skipped in
        // that case while the fragment is still opened.
        if (((MainActivity) getActivity()) != null) {
            ((MainActivity) getActivity()).setCustomTabBarSelectedHide();
        }
        Bundle arguments = new Bundle();
        arguments.putString("sondage_name", sondages.getSondageTitre());
        arguments.putString("sondage_link", sondages.getSondageLink());
        showFragment(SondageFragment.class, arguments);
    }

    @Override
    public void showContestDetails(Contest contest) {
        if (((MainActivity) getActivity()) != null) {
            ((MainActivity) getActivity()).setCustomTabBarSelectedHide();
        }
        Bundle arguments = new Bundle();
        arguments.putParcelable("contest_fragment_key", contest);
        showFragment(ContestFragment.class, arguments);
    }

    public void showDetails(Class fragmentClass, Bundle bundle) {
        showFragment(fragmentClass, bundle);
    }

    public void showProductDetails(Product product) {
        // The product detail screen is given a ProductCategory built from the home Product, not
        // the Product itself.
        ProductCategory productCategory = new ProductCategory(product);
        Intent intentProductDetail = new Intent(getActivity(), ProductDetailsActivity.class);
        intentProductDetail.putExtra("product_details_key", (Parcelable) productCategory);
        startActivityWhenForeground(intentProductDetail);
    }

    public void showFormationLevels(Formation formation) {
        // Offline, only the error dialog is shown. Online, the presenter fetches the levels, and
        // showFormationLevel is the callback that opens FormationLevelsFragment with the response.
        if (isNetworkAvailable()) {
            mPresenter.fetchDetails(formation);
        } else {
            showErrorNetworkDialog();
        }
    }

    @Override
    public void showFormationLevel(FormationLevelsResponse levelsResponse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("part_key", levelsResponse);
        showDetails(FormationLevelsFragment.class, bundle);
    }

    @Override
    public void showIntroduction(UserInfo userInfo) {
        Intent intent = new Intent(getActivity(), IntroductionActivity.class);
        intent.putExtra("user_key", userInfo);
        intent.putExtra("from_home", true);
        startActivityWhenForeground(intent, false);
    }

    private void initializeChallenges(List<Challenge> challenges) {
        // Attaches each challenge's declaration data to its ranges and products by matching ids.
        // Challenges with no declaration are skipped. The challenge-side ids are compared with
        // equals, so they must be non-null.
        for (Challenge challenge : challenges) {
            if (challenge.getChallengeDeclaration() != null) {
                // Every product of a range is checked against every declared product of the whole
                // challenge, not only those of the same range. With R ranges, P products per range
                // and D declared products, this costs R·P·D comparisons.
                for (ChallengeRange range : challenge.getChallengesRange()) {
                    for (DeclarationProduct declarationProduct : challenge.getChallengeDeclaration().getDeclarationProduct()) {
                        for (ChallengeProduct product : range.getChallengesProduct()) {
                            // If several declared products share an id, the setter is called for
                            // each match, and the last one in list order is the last one passed.
                            if (product.getChallengesMechanicalProductId().equals(declarationProduct.getChallengeProductId())) {
                                product.setDeclarationProduct(declarationProduct);
                            }
                        }
                    }
                    for (DeclarationRange declarationRange : challenge.getChallengeDeclaration().getDeclarationRange()) {
                        // Ranges are matched the same way, once per range, against the challenge's
                        // declared ranges.
                        if (range.getChallengeMechanicalRangeId().equals(declarationRange.getChallengeRangeId())) {
                            range.setDeclarationRange(declarationRange);
                        }
                    }
                }
            }
        }
    }
    //</editor-fold>

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the data is fresh after returning from any detail screen;
        // the home tab is then marked as selected.
        forceRefresh();
        if (((MainActivity) getActivity()) != null) {
            ((MainActivity) getActivity()).setCustomTabBarSelectedHome();
        }
    }

    private void forceRefresh() {
        if (isNetworkAvailable()) {
            // Offline, this does nothing and shows no dialog, unlike onRefresh, so the previous
            // content stays on screen.
            mSwipeRefreshLayout.setRefreshing(true);
            mPresenter.fetchFromServer();
        }
    }
}
