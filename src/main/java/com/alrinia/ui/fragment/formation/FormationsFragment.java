/*
 * Shows the user's formations with an overall progress figure and forwards the fragment lifecycle
 * (create, save, resume, view destruction, destruction) to the presenter. The presenter starts
 * from the saved state when there is one, otherwise from the arguments. The list starts empty and
 * is filled through showFormations, while setProgress drives both the percentage text and the bar.
 * Choosing a formation asks the presenter for details after a network check, and
 * showFormationLevel then opens FormationLevelsFragment with the response under its PART_KEY.
 */
package com.alrinia.ui.fragment.formation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrinia.R;
import com.alrinia.adapter.formation.FormationsAdapter;
import com.alrinia.contract.formation.FormationsContract;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.formation.FormationLevelsResponse;
import com.alrinia.enumeration.Tracking;
import com.alrinia.global.AppUtils;
import com.alrinia.listener.ToolBarListener;
import com.alrinia.presenter.formation.FormationsPresenter;
import com.alrinia.ui.fragment.BaseFragment;
import com.alrinia.ui.view.CustomLinearProgressBar;
import com.alrinia.ui.view.CustomTextView;
import com.alrinia.ui.view.CustomToolBar;

import java.util.ArrayList;

public class FormationsFragment extends BaseFragment implements FormationsContract.View {
    public static final String KEY_FORMATION = "key_formations";
    public static final String KEY_RESTORED = "key_restored";

    @BindView(R.id.recycle_formation)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.tv_progress)
    protected CustomTextView mProgressView;
    @BindView(R.id.linear_progress)
    protected CustomLinearProgressBar mLinearProgressBar;
    @BindView(R.id.toolbar)
    protected CustomToolBar mToolBar;
    private FormationsContract.Presenter mFormationsPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFormationsPresenter = new FormationsPresenter(this);
        mFormationsPresenter.onCreate(getBundle(savedInstanceState));

    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.callTracker(getActivity(), Tracking.formations.toString());
    }

    private Bundle getBundle(Bundle savedInstanceState) {
        return savedInstanceState == null ? getArguments() : savedInstanceState;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        mFormationsPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before super tears the view down, while the bound views still
        // exist.
        mFormationsPresenter.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, the presenter's onResume is skipped entirely, so nothing refreshes on that
        // resume.
        if (isNetworkAvailable())
            mFormationsPresenter.onResume();

    }

    @Override
    public void onDestroy() {
        mFormationsPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_formations, container, false);
    }

    @Override
    protected void onBindViewCompleted() {
        super.onBindViewCompleted();

        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        // An empty FormationsAdapter is installed up front because showFormations casts the
        // adapter and refreshes it in place.
        mRecyclerView.setAdapter(new FormationsAdapter(new ArrayList<>(), this));
        mToolBar.setToolBarListener(getToolBarListener());
        mToolBar.setTitle(getString(R.string.formation), true, R.color.intro_jackpot);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFormationsPresenter.onActivityCreated(savedInstanceState);
    }

    public ToolBarListener getToolBarListener() {
        return new ToolBarListener() {

            @Override
            public void onProfileClicked() {
                fetchUserProfile();
            }

            @Override
            public void onMenuClicked() {
                showMenu();
            }
        };
    }

    @Override
    public void showFormations(ArrayList<Formation> mFormations) {
        ((FormationsAdapter) mRecyclerView.getAdapter()).refreshData(mFormations);
    }

    @Override
    public void setProgress(int progress) {
        // "%d%%" turns 42 into "42%", and the same value sets the bar.
        mProgressView.setText(String.format("%d%%", progress));
        mLinearProgressBar.setProgress(progress);
    }


    public void showDetails(Formation formation) {
        if (isNetworkAvailable())
            mFormationsPresenter.fetchDetails(formation);
        else
            showErrorNetworkDialog();
    }

    @Override
    public void showFormationLevel(FormationLevelsResponse formationLevelsResponse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(FormationLevelsFragment.PART_KEY, formationLevelsResponse);
        // The response travels as a Parcelable under PART_KEY, which FormationLevelsFragment reads
        // back from its arguments when it has no saved state.
        showFragment(FormationLevelsFragment.class, bundle);

    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached to its activity.
        return isAdded();
    }
}
