/*
 * Gathers what the splash screen needs into a Splash. That is the app's version as listed on its
 * store page and, for a connected user, also the home data (saved to the database) and the user's
 * challenges. Offline, only the store page is read; connected, the home and challenges requests
 * are zipped with that read. The observer answers only through onFetchComplete, never onFetchFail,
 * so failures show up as fields of the Splash.
 */
package com.alrinia.data.repository;

import com.alrinia.AlriniaApplication;
import com.alrinia.data.model.Splash;
import com.alrinia.data.model.challenge.ChallengesResponse;
import com.alrinia.data.model.home.HomeResponse;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import java.util.concurrent.Callable;

import org.jsoup.Jsoup;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class SplashRepository extends BaseRepository {
    /**
     * Holds whichever of the two fetch chains was started last.
     */
    private Subscription mSubscription;

    public void fetch(final RepositoryListener splashRepositoryListener) {
        this.mRepositoryListener = splashRepositoryListener;
        Observable<Splash> storeVersionObservable = Observable.fromCallable(getStoreVersionFunc());
        if (!getPreferences().isConnected()) {
            // destroy() cancels this subscription; the connected zip below is stored in it too.
            mSubscription = storeVersionObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(geObserver());
            return;
        }
        // zip emits once all three sources have emitted. An error from either request ends the
        // chain in onError.
        mSubscription = Observable.zip(
                getAPIClient().getUserHome(Action.getUserHome.toString()),
                getAPIClient().getUserChallenges(Action.getUserChallenges.toString()),
                storeVersionObservable,
                getZipFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(geObserver());
    }

    private Func3<Response<HomeResponse>, Response<ChallengesResponse>, Splash, Splash> getZipFunction() {
        return new Func3<Response<HomeResponse>, Response<ChallengesResponse>, Splash, Splash>() {
            @Override
            public Splash call(Response<HomeResponse> homeResponse, Response<ChallengesResponse> challengesResponse, Splash splash) {
                // For example, home 401 with challenges 200 gives a Splash with unauthorized set
                // and challenges filled. A home 500 leaves both the database and the unauthorized
                // flag untouched.
                if (homeResponse.isSuccessful() && homeResponse.body() != null) {
                    getDataBaseManager().save(homeResponse.body().getHome());
                } else if (homeResponse.code() == HTTP_UNAUTHORIZED) {
                    splash.setUnauthorized(true);
                }
                if (challengesResponse.isSuccessful() && challengesResponse.body() != null) {
                    splash.setChallenges(challengesResponse.body());
                }
                return splash;
            }
        };
    }

    private Observer<Splash> geObserver() {
        return new Observer<Splash>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error the connected flag is kept, but the store version is null and no
                // challenges are set. The result therefore looks the same as an unreadable store
                // page.
                mRepositoryListener.onFetchComplete(new Splash(getPreferences().isConnected(), null));
            }

            @Override
            public void onNext(Splash splash) {
                mRepositoryListener.onFetchComplete(splash);
            }
        };
    }

    private Callable<Splash> getStoreVersionFunc() {
        return new Callable<Splash>() {
            @Override
            public Splash call() {
                String storeVersion = null;
                try {
                    // The page is fetched with a 5000 ms timeout. If the version element is
                    // absent, first() returns null and the ownText() call throws, which the catch
                    // below absorbs.
                    storeVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + AlriniaApplication.getInstance().getPackageName())
                            .timeout(5000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get()
                            .select("div[itemprop=softwareVersion]")
                            .first()
                            .ownText();
                    return new Splash(getPreferences().isConnected(), storeVersion);
                } catch (Exception e) {
                    // store version stays unknown when the page can't be read
                }
                return new Splash(getPreferences().isConnected(), storeVersion);
            }
        };
    }

    /**
     * Cancels the pending splash read, offline or connected.
     */
    public void destroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
