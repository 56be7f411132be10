/*
 * Builds the profile screen's data from five server requests: user points, pharmacy points,
 * pharmacy info, user info and contacts. Observable.zip waits for one response from each. A
 * combining function then either assembles a ProfileModels and stores the user in preferences, or
 * picks a fail type. The result travels as a FinalResponse to an observer on the main thread,
 * which calls onFetchComplete or onFetchFail.
 */
package com.alrinia.data.repository;

import com.alrinia.data.model.ProfileModels;
import com.alrinia.data.model.contact.ContactProfileResponse;
import com.alrinia.data.model.pharmacy.PharmacyResponse;
import com.alrinia.data.model.point.PointResponse;
import com.alrinia.data.model.user.User;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

public class ProfileRepository extends BaseRepository {


    public void fetchingProfileData(final RepositoryListener profileRepositoryListener) {
        this.mRepositoryListener = profileRepositoryListener;
        // Each source has its own subscribeOn(io), so each request is subscribed on an io worker
        // of its own. The outer subscribeOn only moves the subscription to the zip itself.
        Observable.zip(getAPIClient().getUserPoints(Action.getUserPoints.toString()).subscribeOn(Schedulers.io()),
                getAPIClient().getUserPointsPharma(Action.getUserPointsPharmacy.toString()).subscribeOn(Schedulers.io()),
                getAPIClient().getPharmacyInfo(Action.getUserPharmacyInfo.toString()).subscribeOn(Schedulers.io()),
                getAPIClient().getUserInfo(Action.getUserInfo.toString()).subscribeOn(Schedulers.io()),
                getAPIClient().getContacts(Action.getUserTitularEmployee.toString()).subscribeOn(Schedulers.io()), getZipFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver());
    }

    private Func5<Response<PointResponse>, Response<PointResponse>, Response<PharmacyResponse>, Response<User>, Response<ContactProfileResponse>, FinalResponse> getZipFunction() {
        return new Func5<Response<PointResponse>, Response<PointResponse>, Response<PharmacyResponse>, Response<User>, Response<ContactProfileResponse>, FinalResponse>() {
            @Override
            public FinalResponse call(Response<PointResponse> pointResponse, Response<PointResponse> pointResponsePharm, Response<PharmacyResponse> pharmacyResponse, Response<User> userManagerResponse, Response<ContactProfileResponse> contactResponse) {
                // Every response must be successful and carry a body. A single failure discards
                // the other four results, and nothing is stored in preferences.
                if (pointResponse.isSuccessful() && pointResponse.body() != null && pointResponsePharm.isSuccessful() && pointResponsePharm.body() != null
                        && pharmacyResponse.isSuccessful() && pharmacyResponse.body() != null && userManagerResponse.isSuccessful() && userManagerResponse.body() != null
                        && contactResponse.isSuccessful() && contactResponse.body() != null) {
                    // The user's pharmacy-faithful flag is copied from the pharmacy response
                    // before the user is saved, so the stored user and ProfileModels share the
                    // same object and value. This runs on an io thread inside the zip.
                    userManagerResponse.body().getUserInfo().setPharmacyFaithful(pharmacyResponse.body().getPharmacy().getPharmacyFaithful());
                    getPreferences().setUser(userManagerResponse.body().getUserInfo());
                    ProfileModels profileModels = new ProfileModels();
                    profileModels.setPoints(pointResponse.body().getPoints());
                    profileModels.setPointsPharam(pointResponsePharm.body().getPoints());
                    profileModels.setPharmacies(pharmacyResponse.body().getPharmacy());
                    profileModels.setUser(userManagerResponse.body().getUserInfo());
                    profileModels.setContacts(contactResponse.body().getContacts());
                    return new ProfileRepository.FinalResponse(profileModels);
                } else {
                    // Any 401 among the five wins. For example, four 200s and a 401 from contacts
                    // give UNAUTHORIZED, while a 500 from pharmacy info with no 401 anywhere gives
                    // SERVER.
                    if (pointResponse.code() != HTTP_UNAUTHORIZED && pointResponsePharm.code() != HTTP_UNAUTHORIZED && pharmacyResponse.code() != HTTP_UNAUTHORIZED && userManagerResponse.code() != HTTP_UNAUTHORIZED && contactResponse.code() != HTTP_UNAUTHORIZED) {
                        return new ProfileRepository.FinalResponse(RepositoryListener.FailType.SERVER);
                    } else {
                        return new ProfileRepository.FinalResponse(RepositoryListener.FailType.UNAUTHORIZED);
                    }
                }

            }
        };
    }

    /**
     * Carries either the assembled models or a fail type. The models field is non-null only on
     * success, which is exactly what the observer tests.
     */
    private class FinalResponse {
        private ProfileModels mProfileModelsResponse;
        private RepositoryListener.FailType mFailType;

        public FinalResponse(ProfileModels response) {
            mProfileModelsResponse = response;
        }

        public FinalResponse(RepositoryListener.FailType failType) {
            mFailType = failType;
        }


        public ProfileModels getFormationPartsResponse() {
            return mProfileModelsResponse;
        }

        public RepositoryListener.FailType getFailType() {
            return mFailType;
        }

        public void setFailType(RepositoryListener.FailType failType) {
            mFailType = failType;
        }
    }

    private Observer<FinalResponse> getObserver() {
        return new Observer<FinalResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Reached when a request throws, for example an IOException with no network, or
                // when the zip function itself throws. handleThrowable maps it to a fail type.
                handleThrowable(e);
            }

            @Override
            public void onNext(FinalResponse finalResponse) {
                if (finalResponse.getFormationPartsResponse() != null) {
                    mRepositoryListener.onFetchComplete(finalResponse.getFormationPartsResponse());
                } else {
                    mRepositoryListener.onFetchFail(finalResponse.getFailType());
                }
            }
        };
    }

}
