package com.alrinia.contract.sondage;

import android.os.Bundle;

import com.alrinia.contract.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public class SondageContract {

    /**
     * The interface is implemented by the view. And, from the presenter,
     * we only handle view as an SondageContract.View type. By doing this way, we decouple the presenter from the
     * inheritance hierarchy of a specific view.
     */
    public interface View extends BaseView {

        /**
         * The view loads the given address itself; the presenter only decides which one.
         */
        void loadURL(String url);
    }

    /**
     * The implementation of the presenter is not visible from the view.
     * The presenter is responsible for handling view actions, such as user inputs.
     */
    public interface Presenter {
        void onCreate(Bundle savedInstanceState);

        /**
         * Runs on every return to the foreground, not only on first display, so work done here can
         * repeat.
         */
        void onResume();
    }
}
