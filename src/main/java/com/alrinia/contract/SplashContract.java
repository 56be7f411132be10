/*
 * Pairs a splash View, which can show sign-in, home with a Splash model, or an unauthorized state,
 * with a Presenter driven by start and destroy.
 */
package com.alrinia.contract;

import com.alrinia.data.model.Splash;

public class SplashContract {

    public interface View extends BaseView {
        void showSinIn(boolean show);
        void showHome(Splash event);
        void showUnauthorized(boolean unauthorized);
    }

    public interface Presenter {
        void start();
        void destroy();
    }
}
