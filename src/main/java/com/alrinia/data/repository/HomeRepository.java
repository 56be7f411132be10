/*
 * Loads the home screen's data into a Home model from two sources. One is the local database, read
 * on an io thread. The other is the server, whose successful response is saved to the database
 * before it reaches the listener. Both paths stamp the pharmacy-faithful flag from the stored user
 * and deliver through the shared mRepositoryListener on the main thread. A successful server
 * result cancels a still-running cache read so older local data cannot overwrite it, and destroy()
 * cancels both subscriptions.
 */
package com.alrinia.data.repository;

import com.alrinia.data.model.Event;
import com.alrinia.data.model.New;
import com.alrinia.data.model.challenge.Challenge;
import com.alrinia.data.model.contest.Contest;
import com.alrinia.data.model.formation.Formation;
import com.alrinia.data.model.home.Home;
import com.alrinia.data.model.home.HomeResponse;
import com.alrinia.data.model.product.home.Product;
import com.alrinia.data.model.sondages.Sondages;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeRepository extends BaseRepository {
    private Subscription mSubscription;
    private Subscription mCacheSubscription;

    /**
     * The parameter shadows the field, hence the this. on the assignment. The anonymous subscriber
     * later reads the field.
     */
    public void fetchFromCache(final RepositoryListener mRepositoryListener) {
        this.mRepositoryListener = mRepositoryListener;
        mCacheSubscription = Observable.create(getCache())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSubscriber());

    }

    /**
     * Seven database reads run in sequence on the io thread and are emitted as a single Home,
     * followed by completion. An exception in any read skips onNext and goes to the subscriber's
     * onError.
     */
    private Observable.OnSubscribe<Home> getCache() {
        return new Observable.OnSubscribe<Home>() {
            @Override
            public void call(Subscriber<? super Home> subscriber) {

                List<Event> events = getDataBaseManager().getEvents();
                List<Formation> formations = getDataBaseManager().getFormations();
                List<New> news = getDataBaseManager().getNews();
                List<Product> products = getDataBaseManager().getProducts();
                List<Challenge> challenges = getDataBaseManager().getChallenges();
                List<Sondages> surverys = getDataBaseManager().getSondages();
                List<Contest> contests = getDataBaseManager().getContests();

                subscriber.onNext(buildHome(events, formations, challenges, news, products, surverys, contests));
                subscriber.onCompleted();
            }
        };
    }

    private Home buildHome(List<Event> events, List<Formation> formations, List<Challenge> challenges, List<New> news, List<Product> products, List<Sondages> surveys, List<Contest> contests) {
        Home home = new Home();
        home.setEvents(events);
        home.setChallenges(challenges);
        home.setFormations(formations);
        home.setNews(news);
        home.setProducts(products);
        home.setSondages(surveys);
        home.setContests(contests);
        return home;
    }

    private Subscriber<Home> onSubscriber() {
        return new Subscriber<Home>() {
            @Override
            public void onCompleted() {

            }

            // A failed cache read still completes the fetch, with a new Home that has no lists set
            // and carries only the pharmacy-faithful flag. The listener therefore never gets
            // onFetchFail from this path.
            @Override
            public void onError(Throwable e) {
                Home home = new Home();
                home.setPharmacyFaithful(getPreferences().getUser().isPharmacyFaithful());
                mRepositoryListener.onFetchComplete(home);
            }

            @Override
            public void onNext(Home home) {
                // This runs on the main thread because of observeOn, so the preferences read
                // happens there too.
                home.setPharmacyFaithful(getPreferences().getUser().isPharmacyFaithful());
                mRepositoryListener.onFetchComplete(home);
            }
        };
    }

    public void fetchFromServer(final RepositoryListener mRepositoryListener) {
        this.mRepositoryListener = mRepositoryListener;
        // map(saveData()) sits before observeOn, so the database write runs off the main thread
        // and finishes before the observer sees the response.
        mSubscription = getAPIClient().getUserHome(Action.getUserHome.toString())
                .map(saveData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(getObserver());
    }

    private Func1<Response<HomeResponse>, Response<HomeResponse>> saveData() {
        return new Func1<Response<HomeResponse>, Response<HomeResponse>>() {
            @Override
            public Response<HomeResponse> call(Response<HomeResponse> homeResponse) {
                // Failed or empty responses pass through unchanged and nothing is saved. The
                // observer then maps their status code.
                if (homeResponse.isSuccessful() && homeResponse.body() != null) {
                    getDataBaseManager().save(homeResponse.body().getHome());
                }
                return homeResponse;
            }
        };
    }

    private Observer<Response<HomeResponse>> getObserver() {
        return new Observer<Response<HomeResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport failures and exceptions thrown inside saveData both end up here.
                handleThrowable(e);
            }

            @Override
            public void onNext(Response<HomeResponse> homeResponseResponse) {
                if (homeResponseResponse.isSuccessful() && homeResponseResponse.body() != null) {
                    // Cancels the cache read first. If that read already finished, its
                    // subscription is already unsubscribed and the call does nothing.
                    cancelCacheSubscription();
                    homeResponseResponse.body().getHome().setPharmacyFaithful(getPreferences().getUser().isPharmacyFaithful());
                    mRepositoryListener.onFetchComplete(homeResponseResponse.body().getHome());
                } else {
                    handleFailStatusCode(homeResponseResponse.code());
                }
            }
        };
    }

    /**
     * Call this when the owner goes away. Afterwards, outstanding work from either fetch no longer
     * reaches the listener.
     */
    public void destroy() {
        cancelFetchSubscription();
        cancelCacheSubscription();
    }

    /**
     * Nulls the field after unsubscribing, so a repeated call is a no-op.
     */
    private void cancelCacheSubscription() {
        if (mCacheSubscription != null && !mCacheSubscription.isUnsubscribed()) {
            mCacheSubscription.unsubscribe();
            mCacheSubscription = null;
        }
    }

    private void cancelFetchSubscription() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }


}
