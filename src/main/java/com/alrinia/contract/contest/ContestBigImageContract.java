/*
 * Pairs a View that shows one image by URL with a Presenter. Its onCreate takes an Intent rather
 * than a Bundle, and it also offers onResume.
 */
package com.alrinia.contract.contest;

import android.content.Intent;

import com.alrinia.contract.BaseView;

public class ContestBigImageContract {

    public interface View extends BaseView{
        void showImage(String url);
    }

    public interface Presenter {
        void onCreate(Intent savedInstanceState);
        void onResume();
    }
}
