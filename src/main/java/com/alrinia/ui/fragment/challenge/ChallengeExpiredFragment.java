/*
 * Shows the expired challenges as a vertical list and opens a detail screen for one of them.
 * ChallengeExpiredPresenter is built in onCreate from the arguments or saved state, and later
 * calls updateUi with the challenges. updateUi gives the adapter only categories "1" and "2",
 * sorted by order. It also posts a pass that attaches each declaration's products and ranges to
 * the matching challenge products and ranges.
 */
package com.alrinia.ui.fragment.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.challenge.ExpiredAdapter;
import com.alrinia.contract.challenge.ChallengeExpiredContract;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.data.model.challenge.declaration.DeclarationProduct;
import com.alrinia.data.model.challenge.declaration.DeclarationRange;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.challenge.ChallengeExpiredPresenter;
import com.alrinia.ui.activity.challenge.ChallengeExpiredActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChallengeExpiredFragment extends BaseFragment implements ChallengeExpiredContract.View {

    /**
     * Extra key under which showDetails stores the chosen challenge for ChallengeExpiredActivity.
     */
    public static final String KEY = "challenge_expired_fragment_key";

    @BindView(R.id.list_expired)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    private ChallengeExpiredContract.Presenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mPresenter = new ChallengeExpiredPresenter(this);
        this.mPresenter.onCreate(getBundle(savedInstanceState));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gets the raw savedInstanceState, which is null on first creation, not the bundle chosen
        // by getBundle.
        this.mPresenter.onActivityCreated(savedInstanceState);
    }

    /**
     * On first creation savedInstanceState is null, so the arguments bundle is used;
     * ChallengeFragment hands showFragment a ChallengesResponse under ChallengeFragment.KEY. After
     * recreation the saved state replaces it.
     */
    private Bundle getBundle(Bundle savedInstanceState) {
        return savedInstanceState == null ? getArguments() : savedInstanceState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_expired, container, false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();
        mToolBar.setToolBarListener(this.getToolBarListener());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }
        };
    }

    public void showDetails(Challenge challenge) {
        final Intent intent = new Intent(this.getContext(), ChallengeExpiredActivity.class);
        // The cast selects the Parcelable overload of putExtra, so a Challenge that is not
        // Parcelable at runtime throws ClassCastException here.
        intent.putExtra(ChallengeExpiredFragment.KEY, (Parcelable) challenge);
        this.startActivityWhenForeground(intent);
    }


    @Override
    public void updateUi(final List<Challenge> challenges) {
        // new Handler() binds to the calling thread's looper, which that thread must have, so the
        // matching runs only after updateUi returns and the adapter is set. It mutates the same
        // Challenge objects that the adapter's list holds.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initializeChallenge(challenges);
            }
        });

        // Example: category and order pairs ("2",1), ("1",5), ("3",0), ("1",3) reach the adapter
        // as ("1",3), ("1",5), ("2",1), and the category "3" entry is not shown.
        mRecyclerView.setAdapter(new ExpiredAdapter(this, getChallengesOrdered(challenges)));
    }

    /**
     * Keeps only categories "1" and "2", with every "1" before every "2"; other categories are
     * dropped. Orders sort numerically. With two equal orders in one category, the later
     * challenge replaces the earlier one. A null category throws NullPointerException.
     */
    private List<Challenge> getChallengesOrdered(List<Challenge> challenges) {
        TreeMap<Integer, Challenge> treeMapPrimaire = new TreeMap<>();
        TreeMap<Integer, Challenge> treeMapSecondaire = new TreeMap<>();
        for (Challenge challenge : challenges) {
            if (challenge.getmChallengeCategorie().equals("1")) {
                treeMapPrimaire.put(challenge.getChallengeOrder(), challenge);
            }
        }
        for (Challenge challenge : challenges) {
            if (challenge.getmChallengeCategorie().equals("2")) {
                treeMapSecondaire.put(challenge.getChallengeOrder(), challenge);
            }
        }
        List<Challenge> challengeList = new ArrayList<>();
        challengeList.addAll(treeMapPrimaire.values());
        challengeList.addAll(treeMapSecondaire.values());
        return challengeList;
    }


    /**
     * Links each challenge's products and ranges in place to the declaration records with the same
     * id; challenges with a null declaration are skipped. Ids are compared with equals, so a null
     * mechanical product or range id throws NullPointerException.
     */
    private void initializeChallenge(List<Challenge> challenges) {
        for (Challenge challenge : challenges) {
            if (null != challenge.getChallengeDeclaration()) {
                for (ChallengeRange range : challenge.getChallengesRange()) {
                    for (DeclarationProduct declarationProduct : challenge.getChallengeDeclaration().getDeclarationProduct()) {
                        for (ChallengeProduct challengeProduct : range.getChallengesProduct()) {
                            // Each declaration product is checked against each product of the
                            // range, so the cost is ranges times declaration products times
                            // products. If two declaration products share an id, the later one
                            // stays set.
                            if (challengeProduct.getChallengesMechanicalProductId().equals(declarationProduct.getChallengeProductId())) {
                                challengeProduct.setDeclarationProduct(declarationProduct);
                            }
                        }
                    }
                    for (DeclarationRange declarationRange : challenge.getChallengeDeclaration().getDeclarationRange()) {
                        // The range keeps the last declaration range with a matching id; with no
                        // match its declaration range is left as it was.
                        if (range.getChallengeMechanicalRangeId().equals(declarationRange.getChallengeRangeId())) {
                            range.setDeclarationRange(declarationRange);
                        }
                    }
                }
            }
        }
    }
}
