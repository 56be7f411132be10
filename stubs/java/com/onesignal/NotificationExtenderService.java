// Stand-in for OneSignal 3.x's NotificationExtenderService, on androidx NotificationCompat.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Started with action com.onesignal.NotificationExtender and the push's "title" and "alert"
 * (body) extras; the subclass restyles and shows it through displayNotification.
 */
public abstract class NotificationExtenderService extends Service {

    private static final String CHANNEL_ID = "fcm_fallback_notification_channel";

    private OSNotificationReceivedResult mReceivedResult;

    public static class OverrideSettings {
        public NotificationCompat.Extender extender;
    }

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            mReceivedResult = new OSNotificationReceivedResult();
            mReceivedResult.payload = new OSNotificationPayload();
            mReceivedResult.payload.title = intent.getStringExtra("title");
            mReceivedResult.payload.body = intent.getStringExtra("alert");
            // The returned boolean is ignored, so returning false shows nothing here, whereas
            // OneSignal then displays its default notification.
            onNotificationProcessing(mReceivedResult);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns nothing in this stub, unlike OneSignal's, which returns an
     * OSNotificationDisplayedResult.
     */
    protected final void displayNotification(OverrideSettings overrideSettings) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int notificationId = (int) System.currentTimeMillis();
        // A tap goes through the opened activity to the handler given to OneSignal.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId,
                new Intent(this, NotificationOpenedActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(mReceivedResult.payload.title)
                .setContentText(mReceivedResult.payload.body)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (overrideSettings.extender != null) {
            builder.extend(overrideSettings.extender);
        }
        manager.notify(notificationId, builder.build());
    }
}
