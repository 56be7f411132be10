package com.alrinia.contract.user;

import android.os.Bundle;

import com.alrinia.contract.BaseView;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public class IntroductionContract {

    /**
     * The interface is implemented by the view. And, from the presenter,
     * we only handle view as an IntroductionContract.View type. By doing this way, we decouple the presenter from the
     * inheritance hierarchy of a specific view.
     */
    public interface View extends BaseView {


        /**
         * All three values are handed to the view in a single call, so it can render them
         * together.
         */
        void showUserInfo(ArrayList<String> avatars, String description, boolean isParticipation);
    }

    /**
     * The implementation of the presenter is not visible from the view.
     * The presenter is responsible for handling view actions, such as user inputs.
     */
    public interface Presenter {

        void onCreate(Bundle arguments);

        /**
         * Unlike onCreate, this returns a flag to the caller.
         */
        boolean onCreateFromHome(Bundle arguments);

        boolean emptyChallenges();
    }
}
