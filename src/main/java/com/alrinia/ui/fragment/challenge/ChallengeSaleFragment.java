/*
 * Shows the sale challenges as a vertical list and opens ChallengeSaleActivity for a chosen one.
 * ChallengeSalePresenter is created in onCreate with the arguments or saved state, and later calls
 * updateUi. updateUi sets a SalesAdapter over the category "1" and "2" challenges, sorted by
 * order. A posted pass then attaches the matching declaration products and ranges to each
 * challenge's products and ranges.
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
import com.alrinia.adapter.challenge.SalesAdapter;
import com.alrinia.contract.challenge.ChallengeSaleContract;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.challenge.ChallengeProduct;
import com.alrinia.data.model.challenge.ChallengeRange;
import com.alrinia.data.model.challenge.declaration.DeclarationProduct;
import com.alrinia.data.model.challenge.declaration.DeclarationRange;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.challenge.ChallengeSalePresenter;
import com.alrinia.ui.activity.challenge.ChallengeSaleActivity;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChallengeSaleFragment extends BaseFragment implements ChallengeSaleContract.View {

    /**
     * Key of the extra that carries the challenge into ChallengeSaleActivity.
     */
    public static final String KEY = "challenge_sale_fragment_key";

    @BindView(R.id.list_sales)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;

    private ChallengeSaleContract.Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mPresenter = new ChallengeSalePresenter(this);
        this.mPresenter.onCreate(getBundle(savedInstanceState));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Receives savedInstanceState as given, null on first creation, rather than the arguments
        // fallback.
        this.mPresenter.onActivityCreated(savedInstanceState);
    }

    private Bundle getBundle(Bundle savedInstanceState) {
        // First creation has no saved state, so the arguments set by ChallengeFragment are used;
        // after recreation the saved state is used instead.
        return savedInstanceState == null ? getArguments() : savedInstanceState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_sale, container, false);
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
        final Intent intent = new Intent(this.getContext(), ChallengeSaleActivity.class);
        // Casting to Parcelable picks that putExtra overload; it throws ClassCastException if the
        // Challenge is not Parcelable.
        intent.putExtra(ChallengeSaleFragment.KEY, (Parcelable) challenge);
        this.startActivityWhenForeground(intent);
    }

    @Override
    public void updateUi(final List<Challenge> challenges) {
        // The post defers the matching until after updateUi returns, so the adapter below is set
        // first. The matching changes the same Challenge instances the adapter's list refers to.
        // The calling thread needs a looper for new Handler().
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initializeChallenge(challenges);
            }
        });

        // Example: pairs ("1",2), ("2",0), ("1",2), ("4",1) give two entries: the later ("1",2),
        // then ("2",0).
        mRecyclerView.setAdapter(new SalesAdapter(this, getChallengesOrdered(challenges)));
    }

    /**
     * Only categories "1" and "2" survive, in that order. Within a category the orders sort
     * numerically. A repeated order keeps only the last challenge. A null category throws
     * NullPointerException.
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
     * Mutates the challenges in place: a product or range gets the declaration entry whose id
     * equals its mechanical id. A challenge with a null declaration is left unchanged. A null
     * mechanical id throws NullPointerException in equals.
     */
    private void initializeChallenge(List<Challenge> challenges) {
        for (Challenge challenge : challenges) {
            if (null != challenge.getChallengeDeclaration()) {
                for (ChallengeRange range : challenge.getChallengesRange()) {
                    for (DeclarationProduct declarationProduct : challenge.getChallengeDeclaration().getDeclarationProduct()) {
                        for (ChallengeProduct challengeProduct : range.getChallengesProduct()) {
                            // The loops compare each declaration product with each product of each
                            // range, and a later match with the same id overwrites an earlier one.
                            if (challengeProduct.getChallengesMechanicalProductId().equals(declarationProduct.getChallengeProductId())) {
                                challengeProduct.setDeclarationProduct(declarationProduct);
                            }
                        }
                    }
                    for (DeclarationRange declarationRange : challenge.getChallengeDeclaration().getDeclarationRange()) {
                        if (range.getChallengeMechanicalRangeId().equals(declarationRange.getChallengeRangeId())) {
                            // Without a matching declaration range, the range's declaration range
                            // is not set here.
                            range.setDeclarationRange(declarationRange);
                        }
                    }
                }
            }
        }
    }
}
