package com.alrinia;

import android.app.Application;

import com.alrinia.dagger2.ApplicationComponent;
import com.alrinia.dagger2.ContextModule;
import com.alrinia.dagger2.DaggerApplicationComponent;
import com.alrinia.data.model.user.UserInfo;
import com.alrinia.global.BackgroundManager;
import com.alrinia.global.FontManager;
import com.alrinia.global.SharedPreferences;
import com.alrinia.onesignal.NotificationOpenedHandler;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

/**
 * Application class: holds the object graph, starts the push service and tracks foreground state.
 */
public class AlriniaApplication extends Application {

    private static final String USER_ID_TAG = "user_id";
    private static final String USER_TYPE_TAG = "user_type";

    private static AlriniaApplication sInstance;

    private ApplicationComponent mApplicationComponent;

    public static AlriniaApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .contextModule(new ContextModule(this))
                .build();

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .init();

        registerActivityLifecycleCallbacks(BackgroundManager.getInstance());
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public Picasso getPicasso() {
        return getApplicationComponent().getPicasso();
    }

    public SharedPreferences getPreferences() {
        return getApplicationComponent().getPreferences();
    }

    public FontManager getFont() {
        return getApplicationComponent().getFont();
    }

    /**
     * Forgets the signed-in user: token, user and email in preferences, and the cached tables.
     * Callers that prefill the sign-in email read it before this call.
     */
    public void clearCache() {
        getPreferences().clearSharedPreferences();
        getApplicationComponent().getDataBaseManager().clear();
    }

    /**
     * Tags this device with the signed-in user so pushes can target that user.
     */
    public void oneSignalSubscription(UserInfo userInfo) {
        if (userInfo != null) {
            OneSignal.sendTag(USER_ID_TAG, userInfo.getUserId());
            OneSignal.sendTag(USER_TYPE_TAG, userInfo.getUserType());
        }
    }
}
