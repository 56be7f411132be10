/*
 * Loads the levels of a formation through two entry points that share one listener field.
 * fetchFormationLevels uses the repository itself as the callback. On success it adds the stored
 * user's pharmacy-faithful flag and the requested formation to the body. getFormationsLevels takes
 * only an id and passes the body on unchanged through a separate callback. Failures from either go
 * to the inherited status-code and throwable handlers.
 */
package com.alrinia.data.repository.formation;

import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.formation.FormationLevelsResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormationLevelsRepository extends BaseRepository implements Callback<FormationLevelsResponse> {

    private Formation mFormation;

    public void fetchFormationLevels(RepositoryListener repositoryListener, Formation formation) {
        mRepositoryListener = repositoryListener;
        // Kept so onResponse can attach it to the body, so it must be set before enqueueing
        // because the response arrives later on this same instance.
        mFormation = formation;
        getAPIClient().getFormationLevels(Action.getUserFormationLevels.toString(),
                formation.getFormationId()).enqueue(this);
    }

    @Override
    public void onResponse(Call<FormationLevelsResponse> call, Response<FormationLevelsResponse> response) {
        if(response.isSuccessful() && response.body() != null) {
            // The user is read from preferences when the response arrives, so the flag reflects
            // the user saved at that moment.
            response.body().setPharmacyFaithful(getPreferences().getUser().isPharmacyFaithful());
            response.body().setFormation(mFormation);
            mRepositoryListener.onFetchComplete(response.body());
        } else {
            handleFailStatusCode(response.code());
        }
    }

    @Override
    public void onFailure(Call<FormationLevelsResponse> call, Throwable t) {
        if (call.isCanceled()) return;

        handleThrowable(t);
    }

    public void getFormationsLevels(RepositoryListener<FormationLevelsResponse> repositoryListener, String formationId) {
        mRepositoryListener = repositoryListener;
        getAPIClient().getFormationLevels(Action.getUserFormationLevels.toString(), formationId).enqueue(getCallback());
    }

    /**
     * Builds a new callback for each call that, unlike onResponse, adds nothing to the body.
     */
    private Callback<FormationLevelsResponse> getCallback() {
        return new Callback<FormationLevelsResponse>() {
            @Override
            public void onResponse(Call<FormationLevelsResponse> call, Response<FormationLevelsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    mRepositoryListener.onFetchComplete(response.body());
                } else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<FormationLevelsResponse> call, Throwable t) {
                if (call.isCanceled()) return;

                handleThrowable(t);
            }
        };
    }
}
