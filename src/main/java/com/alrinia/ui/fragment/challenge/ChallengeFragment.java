/*
 * Shows the challenge menu with a sales entry and an expired entry. A click asks
 * ChallengePresenter to fetch that kind of challenge, and the presenter answers through showSales
 * or showExpired. A non-empty response opens ChallengeSaleFragment or ChallengeExpiredFragment
 * with the response as an argument. An empty or missing response shows an OK dialog instead. The
 * toolbar handles the back, menu and profile buttons.
 */
package com.alrinia.ui.fragment.challenge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrinia.R;
import com.alrinia.contract.challenge.ChallengeContract;
import com.alrinia.data.model.challenge.ChallengesResponse;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.challenge.ChallengePresenter;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomToolBar;

public class ChallengeFragment  extends BaseFragment implements ChallengeContract.View{

    public static final String KEY = "challenge_fragment_key";

    private ChallengeContract.Presenter mPresenter;

    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here with this fragment as its view, before any click can reach
        // openSales or openExpired.
        this.mPresenter = new ChallengePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge, container, false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mToolBar.setToolBarListener(this.getToolBarListener());
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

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

    @OnClick(R.id.item_sales)
    public void openSales(View view){
        this.mPresenter.fetchSales();
    }

    @OnClick(R.id.item_expired)
    public void openExpired(View view){
        this.mPresenter.fetchExpired();
    }

    @Override
    public void showSales(ChallengesResponse challengesResponse) {
        // A null response, a null list or an empty list all end in the dialog, so the sale screen
        // opens only with at least one challenge.
        if (null != challengesResponse && null != challengesResponse.getChallenges() && !challengesResponse.getChallenges().isEmpty()) {
            final Bundle bundle = new Bundle();
            // The whole response is parceled, not just its list, under ChallengeFragment.KEY;
            // showExpired uses the same key for the expired screen.
            bundle.putParcelable(ChallengeFragment.KEY, challengesResponse);

            this.showFragment(ChallengeSaleFragment.class, bundle);
        } else {
            showSimpleOkDialog(R.string.empty_sales_challenges);
        }
    }

    @Override
    public void showExpired(ChallengesResponse challengesResponse) {
        if (null != challengesResponse && null != challengesResponse.getChallenges() && !challengesResponse.getChallenges().isEmpty()) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable(ChallengeFragment.KEY, challengesResponse);

            this.showFragment(ChallengeExpiredFragment.class, bundle);
        } else {
            showSimpleOkDialog(R.string.empty_expired_challenges);
        }
    }
}
