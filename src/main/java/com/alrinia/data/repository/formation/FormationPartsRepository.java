/*
 * Loads the parts of a formation and then the supports of each part, and reports either the
 * filled-in parts or a single fail type. The parts request is an observable mapped through
 * fetchSupportParts. That step issues one blocking support request per part and folds the outcome
 * into a FinalResponse. The observer on the main thread then unwraps it for the listener. Errors
 * raised by the observable itself skip the mapping and go to handleThrowable.
 */
package com.alrinia.data.repository.formation;

import com.alrinia.data.model.formation.FormationPart;
import com.alrinia.data.model.formation.FormationPartSupportsResponse;
import com.alrinia.data.model.formation.FormationPartsResponse;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FormationPartsRepository extends BaseRepository {

    public void fetchFormationParts(RepositoryListener repositoryListener, String formationId) {

        mRepositoryListener = repositoryListener;
        // subscribeOn(io) keeps the parts request and the blocking support calls in the map off
        // the main thread, while observeOn delivers the result on the main thread.
        getAPIClient().getFormationParts(Action.getUserFormationParts.toString(),
                formationId).map(fetchSupportParts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver());
    }

    private Func1<Response<FormationPartsResponse>, FormationPartsRepository.FinalResponse> fetchSupportParts() {
        return new Func1<Response<FormationPartsResponse>, FormationPartsRepository.FinalResponse>() {
            @Override
            public FormationPartsRepository.FinalResponse call(Response<FormationPartsResponse> formationStepsResponseResponse) {

                if (formationStepsResponseResponse.isSuccessful() && formationStepsResponseResponse.body() != null
                        && !formationStepsResponseResponse.body().getUserFormationParts().isEmpty()) {

                    // Parts are filled in place, one after another. The first failing support
                    // request ends the loop, so if a formation has three parts and the second
                    // fails, it reports a fail type and no parts.
                    for (FormationPart formationPart : formationStepsResponseResponse.body().getUserFormationParts()) {
                        try {
                            Response<FormationPartSupportsResponse> response = getAPIClient()
                                    .getFormationSupportParts(Action.getUserFormationPartSupports.toString(),
                                            formationPart.getFormationPartId()).execute();
                            if (response.isSuccessful() && response.body() != null) {
                                formationPart.setFormationPartSupports(response.body().getUserFormationPartSupports());
                            } else {
                                // A 401 maps to UNAUTHORIZED, and any other non-success status or
                                // a missing body maps to SERVER.
                                if(response.code() == 401) {
                                    return new FormationPartsRepository.FinalResponse(RepositoryListener.FailType.UNAUTHORIZED);
                                } else {
                                    return new FormationPartsRepository.FinalResponse(RepositoryListener.FailType.SERVER);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from execute, such as an I/O error, becomes a SERVER
                            // fail instead of reaching onError.
                            return new FormationPartsRepository.FinalResponse(RepositoryListener.FailType.SERVER);
                        }
                    }
                    // Reached only after every part got its supports, and it returns the same
                    // body, now filled in.
                    return new FormationPartsRepository.FinalResponse(formationStepsResponseResponse.body());
                } else {
                    // A successful parts response with an empty list also lands here, and since
                    // its status is not 401 it is reported as SERVER.
                    if(formationStepsResponseResponse.code() == 401) {
                        return new FormationPartsRepository.FinalResponse(RepositoryListener.FailType.UNAUTHORIZED);
                    } else {
                        return new FormationPartsRepository.FinalResponse(RepositoryListener.FailType.SERVER);
                    }
                }
            }
        };
    }

    private Observer<FormationPartsRepository.FinalResponse> getObserver() {
        return new Observer<FormationPartsRepository.FinalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handleThrowable(e);
            }

            @Override
            public void onNext(FormationPartsRepository.FinalResponse finalResponse) {

                // A null body means the fail-type constructor built this result.
                if (finalResponse.getFormationPartsResponse() != null) {
                    mRepositoryListener.onFetchComplete(finalResponse.getFormationPartsResponse());
                } else {
                    mRepositoryListener.onFetchFail(finalResponse.getFailType());
                }
            }
        };
    }

    /**
     * Carries the result across the map step, with each constructor setting one of its two fields.
     */
    private class FinalResponse {
        private FormationPartsResponse mFormationPartsResponse;
        private RepositoryListener.FailType mFailType;

        public FinalResponse(FormationPartsResponse FormationPartsResponse) {
            mFormationPartsResponse = FormationPartsResponse;
        }

        public FinalResponse(RepositoryListener.FailType failType) {
            mFailType = failType;
        }

        public FormationPartsResponse getFormationPartsResponse() {
            return mFormationPartsResponse;
        }

        public RepositoryListener.FailType getFailType() {
            return mFailType;
        }

        public void setFailType(RepositoryListener.FailType mFailType) {
            this.mFailType = mFailType;
        }
    }
}
