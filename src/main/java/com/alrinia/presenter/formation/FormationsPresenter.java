/*
 * Shows the user's formations with overall progress and opens a chosen formation's levels. The
 * FormationsResponse from the bundle is the data shown. mIsRestoredFromBackStack links the
 * lifecycle calls: onDestroyView sets it, and the next onResume refetches the user's formations,
 * replaces the response and redraws. Both the flag and the response are saved in
 * onSaveInstanceState. fetchDetails loads a formation's levels and hands them to the view, with
 * failures shown in a dialog.
 */
package com.alrinia.presenter.formation;

import android.os.Bundle;

import com.alrinia.contract.formation.FormationsContract;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.formation.FormationLevelsResponse;
import com.alrinia.data.model.formation.FormationsResponse;
import com.alrinia.data.repository.formation.FormationLevelsRepository;
import com.alrinia.data.repository.user.UserFormationsRepository;
import com.alrinia.global.DebugLog;
import com.alrinia.listener.RepositoryListener;

public class FormationsPresenter implements FormationsContract.Presenter {

    private static final String TAG = FormationsPresenter.class.getSimpleName();
    private final FormationsContract.View mFormationsView;

    private FormationsResponse mFormationsResponse;
    private UserFormationsRepository mUserFormationsRepository;

    /**
     * True once the view has been destroyed while the presenter lives on; it makes the next
     * onResume reload data instead of relying on the stored response.
     */
    private boolean mIsRestoredFromBackStack;

    public FormationsPresenter(FormationsContract.View formationsView) {
        mFormationsView = formationsView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mFormationsResponse = savedInstanceState.getParcelable("key_formations");
        // Defaults to false when the bundle has no saved flag, so a first creation shows the
        // bundled data without refetching.
        mIsRestoredFromBackStack = savedInstanceState.getBoolean("key_restored", false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("key_formations", mFormationsResponse);
        outState.putBoolean("key_restored", mIsRestoredFromBackStack);
    }

    @Override
    public void onResume() {
        if (mIsRestoredFromBackStack) {
            // Any earlier repository is destroyed before a new one is made, so at most one
            // user-formations request is tracked at a time, and onDestroy can release it.
            if (this.mUserFormationsRepository != null) {
                this.mUserFormationsRepository.destroy();
            }
            this.mUserFormationsRepository = new UserFormationsRepository();
            this.mUserFormationsRepository.fetchUserFormations(getFormationsRepositoryListener());
            // Cleared right after the fetch starts, so later resumes do not refetch until
            // onDestroyView sets it again.
            mIsRestoredFromBackStack = false;
        }
    }

    @Override
    public void onDestroy() {
        if (this.mUserFormationsRepository != null) {
            this.mUserFormationsRepository.destroy();
            this.mUserFormationsRepository = null;
        }
    }

    private RepositoryListener getFormationsRepositoryListener() {
        return new RepositoryListener<FormationsResponse>() {
            @Override
            public void onFetchComplete(FormationsResponse formationsResponse) {
                // The fetched data replaces the stored response, so it is also what the next
                // onSaveInstanceState saves.
                FormationsPresenter.this.mFormationsResponse = formationsResponse;
                showFormation();
            }

            @Override
            public void onFetchFail(FailType failType) {
                // A failed refetch is only logged; the previously stored response stays in place.
                DebugLog.e(TAG, "failType :" + failType.toString());
            }
        };
    }

    @Override
    public void onDestroyView() {
        mIsRestoredFromBackStack = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        showFormation();
    }

    private void showFormation() {

        // Skips drawing when the view reports it is not active, which matters because this also
        // runs from the asynchronous refetch callback.
        if (!mFormationsView.isActive()) {
            return;
        }

        mFormationsView.showFormations(mFormationsResponse.getFormations());
        mFormationsView.setProgress(mFormationsResponse.getProgress());
    }

    @Override
    public void fetchDetails(Formation selectedFormation) {
        mFormationsView.showProgressBar();
        FormationLevelsRepository levelsRepository = new FormationLevelsRepository();
        // This repository is not kept in a field, so onDestroy does not destroy it; its listener
        // always hides the progress bar before showing the levels or a failure dialog.
        levelsRepository.fetchFormationLevels(getFormationRepositoryListener(), selectedFormation);
    }

    private RepositoryListener getFormationRepositoryListener() {
        return new RepositoryListener<FormationLevelsResponse>() {
            @Override
            public void onFetchComplete(FormationLevelsResponse formationLevelsResponse) {
                mFormationsView.hideProgressBar();
                mFormationsView.showFormationLevel(formationLevelsResponse);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mFormationsView.hideProgressBar();
                mFormationsView.showDefaultFailDialog(failType);
            }
        };
    }

}
