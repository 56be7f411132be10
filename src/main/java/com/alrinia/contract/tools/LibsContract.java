package com.alrinia.contract.tools;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.lib.Lib;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public class LibsContract {

    /**
     * The interface is implemented by the view. And, from the presenter,
     * we only handle view as an LibsContract.View type. By doing this way, we decouple the presenter from the
     * inheritance hierarchy of a specific view.
     */
    public interface View extends BaseView {

        /**
         * Lets the presenter check that the view is still attached before pushing results that
         * arrive later.
         */
        boolean isAdded();

        void showLibs(ArrayList<Lib> libs);

        /**
         * Receives the matches together with the search term that produced them.
         */
        void showSearchResult(ArrayList<Lib> tricks, String search);
    }

    /**
     * The implementation of the presenter is not visible from the view.
     * The presenter is responsible for handling view actions, such as user inputs.
     */
    public interface Presenter {
        void onCreate(Bundle savedInstanceState);

        void onActivityCreated(Bundle savedInstanceState);

        void onDestroy();

        /**
         * The term is passed as typed; the matches come back through showSearchResult.
         */
        void libsSearch(String search);
    }
}
