/*
 * Signs a user in, then loads what the intro screen needs, and reports either one IntroResponse or
 * a FailType to the listener held in the base class field. signIn sets that listener and enqueues
 * the session-token request. On success the email is saved, and getUserInfo(email, token) zips
 * three requests into an IntroResponse while writing the user and token to preferences. A complete
 * response then triggers a home fetch before the listener is told. getUserInfo(String, String)
 * does not set the listener itself, so it relies on one set earlier.
 */
package com.alrinia.data.repository.user;

import android.os.Build;

import com.alrinia.data.model.SessionToken;
import com.alrinia.data.model.challenge.ChallengesResponse;
import com.alrinia.data.model.home.Home;
import com.alrinia.data.model.pharmacy.PharmacyResponse;
import com.alrinia.data.model.user.IntroResponse;
import com.alrinia.data.model.user.User;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.data.repository.HomeRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;
import com.onesignal.OneSignal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class SingInRepository extends BaseRepository {

    public void signIn(final RepositoryListener repositoryListener, final String email, String password) {
        super.mRepositoryListener = repositoryListener;

        Call<SessionToken> call = getAPIClient().getSessionToken(
                Action.getSessionToken.toString(),
                email,
                password,
                "1.3.6",
                getUserId(), /* oneSingal device id */
                "Android",
                Build.VERSION.RELEASE

        );
        call.enqueue(getCallback(email));
    }

    /**
     * Any exception from the OneSignal lookup yields an empty string, so a device id problem never
     * stops sign-in; the value is sent as mob_token.
     */
    private String getUserId() {
        try {
            return OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        } catch (Exception e) {
            return "";
        }
    }

    private Callback<SessionToken> getCallback(final String email) {
        return new Callback<SessionToken>() {
            @Override
            public void onResponse(Call<SessionToken> call, Response<SessionToken> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A successful HTTP reply can still carry a refused login, so this body flag,
                    // not the status, decides between continuing and reading the error code below.
                    boolean loginDone = response.body().getGetSessionToken();
                    if (loginDone) {
                        // sets the user email to preferences
                        getPreferences().setEmail(email);
                        getUserInfo(email, response.body().getToken());
                    } else {
                        int error = response.body().getError();
                        switch (error) {
                            case 2:
                                mRepositoryListener.onFetchFail(RepositoryListener.FailType.INVALID_EMAIL);
                                break;
                            case 3:
                                mRepositoryListener.onFetchFail(RepositoryListener.FailType.INVALID_PASSWORD);
                                break;
                            default:
                                mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER);
                                break;
                        }

                    }
                } else {
                    // Unlike the other requests here, a failed status does not go to
                    // handleFailStatusCode; every HTTP failure of sign-in is reported as SERVER.
                    mRepositoryListener.onFetchFail(RepositoryListener.FailType.SERVER);
                }
            }

            @Override
            public void onFailure(Call<SessionToken> call, Throwable t) {

                if (call.isCanceled()) return;
                handleThrowable(t);
            }
        };
    }

    public void getUserInfo(String id, final String token) {
        // Each source subscribes on the io scheduler, so the three requests run in parallel. zip
        // waits for one emission from each before calling the zip function, and results are
        // delivered on the Android main thread. If any source errors, the chain ends in onError
        // instead.
        Observable.zip(
                getAPIClient().getUserInfo(Action.getUserInfo.toString(), token, id).subscribeOn(Schedulers.io()),
                getAPIClient().getPharmacyInfo(Action.getUserPharmacyInfo.toString(), token, id).subscribeOn(Schedulers.io()),
                getAPIClient().getUserChallenges(Action.getUserChallenges.toString(), token, id).subscribeOn(Schedulers.io()),
                getZipFunction(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver());
    }

    private Func3<Response<User>, Response<PharmacyResponse>, Response<ChallengesResponse>,
            IntroResponse> getZipFunction(final String token) {

        return new Func3<Response<User>, Response<PharmacyResponse>, Response<ChallengesResponse>, IntroResponse>() {
            @Override
            public IntroResponse call(Response<User> user, Response<PharmacyResponse> pharmacy,
                                      Response<ChallengesResponse> userChallenge) {
                // All three replies must be successful with bodies to build a full response. The
                // zip function runs on an io thread, so the preference writes below happen off the
                // main thread.
                if (user.isSuccessful() && user.body() != null && pharmacy.isSuccessful() && pharmacy.body() != null &&
                        userChallenge.isSuccessful() && userChallenge.body() != null) {
                    IntroResponse introResponse = new IntroResponse();
                    // The pharmacy-faithful flag comes from the pharmacy reply and is copied into
                    // the user info before that info is saved, so the stored user carries it.
                    user.body().getUserInfo().setPharmacyFaithful(pharmacy.body().getPharmacy().getPharmacyFaithful());
                    introResponse.setUser(user.body());
                    introResponse.setPharmacyResponse(pharmacy.body());
                    introResponse.setChallengesResponse(userChallenge.body());

                    // preferences
                    getPreferences().setUser(user.body().getUserInfo());
                    getPreferences().setToken(token);

                    return introResponse;
                } else if (user.code() == 401 || pharmacy.code() == 401) {
                    return new IntroResponse(RepositoryListener.FailType.UNAUTHORIZED);
                }
                return new IntroResponse(RepositoryListener.FailType.SERVER);
            }
        };
    }

    private Observer<IntroResponse> getObserver() {

        return new Observer<IntroResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                handleThrowable(e);
            }

            @Override
            public void onNext(IntroResponse introResponse) {
                // Error IntroResponses built by the zip function lack these parts, which is how a
                // failure is told apart here; their FailType goes to the listener.
                if (introResponse.getUser() != null && introResponse.getUser().getUserInfo() != null &&
                        introResponse.getPharmacyResponse() != null && introResponse.getChallengesResponse() != null) {
                    fetchHomeData(introResponse);
                } else {
                    mRepositoryListener.onFetchFail(introResponse.getFailType());
                }
            }
        };
    }

    private void fetchHomeData(final IntroResponse introResponse) {
        new HomeRepository().fetchFromServer(getHomeRepositoryListener(introResponse));
    }

    private RepositoryListener<Home> getHomeRepositoryListener(IntroResponse introResponse) {
        // The home result itself is dropped. Whether the home fetch succeeds or fails, the
        // listener receives the intro data, so a home error never blocks sign-in.
        return new RepositoryListener<Home>() {
            @Override
            public void onFetchComplete(Home result) {
                mRepositoryListener.onFetchComplete(introResponse);
            }

            @Override
            public void onFetchFail(FailType failType) {
                mRepositoryListener.onFetchComplete(introResponse);
            }
        };
    }

    /**
     * Replaces the shared listener with this one; a sign-in chain still in progress would then
     * report here too, since both read the same field.
     */
    public void getUserInfo(RepositoryListener repositoryListener) {
        super.mRepositoryListener = repositoryListener;
        Call<User> call = getAPIClient().getUserInformation(Action.getUserInfo.toString());
        call.enqueue(getUserInfoCallback());
    }

    private Callback<User> getUserInfoCallback() {
        return new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // keep the pharmacy faithful flag stored in preferences
                    response.body().getUserInfo().setPharmacyFaithful(getPreferences().getUser().getPharmacyFaithful());
                    mRepositoryListener.onFetchComplete(response.body().getUserInfo());
                } else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                if (call.isCanceled()) return;
                handleThrowable(t);
            }
        };
    }
}
