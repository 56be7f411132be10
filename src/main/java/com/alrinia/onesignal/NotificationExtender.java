/*
 * Customizes each incoming OneSignal notification before it appears: an extender sets sound, body,
 * title, the launcher icon as large icon and auto-cancel on the builder, then displayNotification
 * shows the notification with those overrides.
 */
package com.alrinia.onesignal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alrinia.R;
import com.alrinia.global.DebugLog;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

public class NotificationExtender extends NotificationExtenderService {

    private static final String TAG = NotificationExtender.class.getSimpleName();

    @Override
    protected boolean onNotificationProcessing(final OSNotificationReceivedResult receivedResult) {
        try {

            final String title = receivedResult.payload.title;
            final String body = receivedResult.payload.body;

            final OverrideSettings overrideSettings = new OverrideSettings();
            overrideSettings.extender = new NotificationCompat.Extender() {
                @Override
                public NotificationCompat.Builder extend(final NotificationCompat.Builder builder) {

                    final Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                    // An empty or null title falls back to the app name string; the body is passed
                    // on as received.
                    builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
                            .setContentText(body)
                            .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                            .setLargeIcon(icon)
                            .setAutoCancel(true);

                    return builder;
                }
            };

            displayNotification(overrideSettings);
        } catch (final Exception e) {
            DebugLog.e(TAG, e.toString());
        }
        // Returning true tells OneSignal the notification was handled here, so it does not show
        // its own copy; if an exception is caught before displayNotification, nothing is shown at
        // all.
        return true;
    }
}
