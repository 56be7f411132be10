package com.alrinia.contract.repartition;

import android.content.Intent;
import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.repartition.RepartitionResponse;

/**
 * This specifies the contract between the view and the presenter.
 */
public class RepartitionContract {

    /**
     * The interface is implemented by the view. And, from the presenter,
     * we only handle view as an RepartitionContract.View type. By doing this way, we decouple the presenter from the
     * inheritance hierarchy of a specific view.
     */
    public interface View extends BaseView {
        /**
         * Ends the view and hands back result as its outcome code.
         */
        void finish(int result);

        void showResult(RepartitionResponse response);

        void showRepartition(RepartitionResponse response);
    }

    /**
     * The implementation of the presenter is not visible from the view.
     * The presenter is responsible for handling view actions, such as user inputs.
     */
    public interface Presenter {

        void onCreate(Bundle savedInstanceState);

        /**
         * Forwarded from the host's onActivityResult; requestCode tells which launched request
         * this answer belongs to.
         */
        void onActivityResult(int requestCode, int resultCode, Intent responseIntent);

        /**
         * Write state into outState so onCreate can restore it; savedInstanceState is null on a
         * first creation.
         */
        void onSaveInstanceState(Bundle outState);

        void editRepartition();
    }
}
