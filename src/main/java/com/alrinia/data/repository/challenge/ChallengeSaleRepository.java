/*
 * Runs three lookups keyed by a product EAN: the product itself, its tips and its events. Each
 * public fetch stores its listener in the inherited mRepositoryListener field and queues a call
 * with its own anonymous callback. That callback reads the field only when the answer arrives, so
 * overlapping fetches on one instance all report to the last listener stored. Non-2xx answers,
 * empty bodies and failures go to the inherited handlers.
 */
package com.alrinia.data.repository.challenge;

import com.alrinia.data.model.challenge.help.EventHelp;
import com.alrinia.data.model.challenge.help.ProductHelp;
import com.alrinia.data.model.challenge.help.TrickHelp;
import com.alrinia.data.repository.BaseRepository;
import com.alrinia.enumeration.Action;
import com.alrinia.listener.RepositoryListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Challenge Sale Repository
 */
public class ChallengeSaleRepository extends BaseRepository {

    /**
     * Fetch product
     * @param ean EAN product
     * @param mRepositoryListener repository listener
     */
    public void fetchProduct (String ean, RepositoryListener mRepositoryListener){
        this.mRepositoryListener = mRepositoryListener;

        getAPIClient().getProduct(Action.getProduct.toString(), ean).enqueue(getProductCallback());
    }

    private Callback<ProductHelp> getProductCallback() {
        return new Callback<ProductHelp>() {
            @Override
            public void onResponse(Call<ProductHelp> call, Response<ProductHelp> response) {
                if (response.isSuccessful() && response.body() != null){
                    // The whole ProductHelp body goes to the listener, whereas the tips and events
                    // callbacks pass on a single field.
                    mRepositoryListener.onFetchComplete(response.body());
                }else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<ProductHelp> call, Throwable t) {
                // Cancelled calls return without notifying the listener or the error handlers.
                if (call.isCanceled()){
                    return;
                }
                handleThrowable(t);
            }
        };
    }

    /**
     * Fetch tips
     * @param ean EAN product
     * @param mRepositoryListener repository listener
     */
    public void fetchTips (String ean, RepositoryListener mRepositoryListener){
        this.mRepositoryListener = mRepositoryListener;

        // Uses the getUserTip action with the same EAN argument as the product lookup.
        getAPIClient().getTip(Action.getUserTip.toString(), ean).enqueue(getTipsCallback());
    }

    private Callback<TrickHelp> getTipsCallback() {
        return new Callback<TrickHelp>() {
            @Override
            public void onResponse(Call<TrickHelp> call, Response<TrickHelp> response) {
                if (response.isSuccessful() && response.body() != null){
                    // Only the result of getTrick is passed on, and that value is not checked for
                    // null before it reaches the listener.
                    mRepositoryListener.onFetchComplete(response.body().getTrick());
                }else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<TrickHelp> call, Throwable t) {
                if (call.isCanceled()){
                    return;
                }
                handleThrowable(t);
            }
        };
    }

    /**
     * Fetch events
     * @param ean EAN product
     * @param mRepositoryListener repository listener
     */
    public void fetchEvent (String ean, RepositoryListener mRepositoryListener){
        this.mRepositoryListener = mRepositoryListener;

        // Sends the EAN with the getUserEvent action, and the answer is handled by
        // getEventCallback.
        getAPIClient().getUserEvent(Action.getUserEvent.toString(), ean).enqueue(getEventCallback());
    }

    private Callback<EventHelp> getEventCallback() {
        return new Callback<EventHelp>() {
            @Override
            public void onResponse(Call<EventHelp> call, Response<EventHelp> response) {
                if (response.isSuccessful() && response.body() != null){
                    // Passes only the result of getEvent, not the EventHelp wrapper, and does not
                    // check that value for null.
                    mRepositoryListener.onFetchComplete(response.body().getEvent());
                }else {
                    handleFailStatusCode(response.code());
                }
            }

            @Override
            public void onFailure(Call<EventHelp> call, Throwable t) {
                if (call.isCanceled()){
                    return;
                }
                handleThrowable(t);
            }
        };
    }
}
