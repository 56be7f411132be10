/*
 * Pairs a View that redraws from a single expired Challenge with a Presenter offering only
 * onCreate.
 */
package com.alrinia.contract.challenge;

import android.os.Bundle;

import com.alrinia.contract.BaseView;
import com.alrinia.data.model.challenge.Challenge;

public class ExpiredContract {

    public interface View extends BaseView{
        void updateUi(Challenge event);
    }

    public interface Presenter {
        void onCreate(Bundle savedInstanceState);
    }
}
