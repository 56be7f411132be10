/*
 * Pairs a checked-declaration View that redraws from one Challenge with a Presenter that only
 * offers onCreate.
 */
package com.alrinia.contract.challenge;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.challenge.Challenge;

public class ChallengeCheckedDeclarationContract {

    public interface View extends BaseView {
        void updateUi(Challenge event);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
    }
}
