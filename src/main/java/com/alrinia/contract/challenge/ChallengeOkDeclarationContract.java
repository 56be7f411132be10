/*
 * Pairs a confirmation View that updates navigation from a title with a Presenter offering only
 * onCreate.
 */
package com.alrinia.contract.challenge;

import android.os.Bundle;

import com.alrinia.contract.BaseView;

public class ChallengeOkDeclarationContract {

    public interface View extends BaseView {
        void updateNavigation(String title);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
    }
}
