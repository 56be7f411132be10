/*
 * When a notification is tapped, restarts the app from SplashActivity without reading the
 * notification's content; any failure is only logged.
 */
package com.alrinia.onesignal;

import android.content.Intent;

import com.alrinia.AlriniaApplication;
import com.alrinia.global.DebugLog;
import com.alrinia.ui.activity.SplashActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private static final String TAG = NotificationOpenedHandler.class.getSimpleName();

    @Override
    public void notificationOpened(final OSNotificationOpenResult result) {
        try {
            final Intent intent = new Intent(AlriniaApplication.getInstance(), SplashActivity.class);
            // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK
            // drops the existing task so the splash screen becomes its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AlriniaApplication.getInstance().startActivity(intent);
        } catch (final Exception e) {
            DebugLog.e(TAG, e.toString());
        }
    }
}
