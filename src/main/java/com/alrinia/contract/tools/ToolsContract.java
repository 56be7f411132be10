package com.alrinia.contract.tools;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.lib.Lib;
import com.alrinia.data.model.trick.Trick;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public class ToolsContract {

    /**
     * The interface is implemented by the view. And, from the presenter,
     * we only handle view as an ToolsContract.View type. By doing this way, we decouple the presenter from the
     * inheritance hierarchy of a specific view.
     */
    public interface View extends BaseView {
        /**
         * Tips fetched by fetchTipsFromServer are delivered here.
         */
        void showDataTips(ArrayList<Trick> savedTrick);

        /**
         * Libs fetched by fetchLibsFromServer are delivered here.
         */
        void showDataLibs(ArrayList<Lib> savedLib);

    }

    /**
     * The implementation of the presenter is not visible from the view.
     * The presenter is responsible for handling view actions, such as user inputs.
     */
    public interface Presenter {
        /**
         * The two fetches are independent, and each answers through its own view method.
         */
        void fetchTipsFromServer();

        void fetchLibsFromServer();
    }
}
