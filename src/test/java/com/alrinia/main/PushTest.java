/*
 * Checks how pushes received through OneSignal are shown and opened. push starts the app's
 * NotificationExtender service with an intent carrying title and alert extras. It then finds the
 * posted notification by its body text. The test checks the title and its fallback when no title
 * is given. It then follows the content intent through OneSignal's opened activity to the splash
 * screen.
 */
package com.alrinia.main;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alrinia.AppTest;
import com.alrinia.onesignal.NotificationExtender;
import com.alrinia.ui.activity.SplashActivity;
import com.onesignal.NotificationOpenedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    private static Notification push(String title, String alert) {
        // startCommand(0, 1) delivers the intent as the system would start the service, with no
        // flags and start id 1.
        Robolectric.buildService(NotificationExtender.class, new Intent("com.onesignal.NotificationExtender")
                .putExtra("title", title).putExtra("alert", alert)).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are matched by body, since each push in a test adds one. A missing body
        // fails with its text.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (alert.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return notification;
            }
        }
        throw new AssertionError("no notification " + alert);
    }

    /** A push shows its title (the app name without one) and body; opening it restarts the app at the splash. */
    @Test
    public void pushIsShownAndOpensSplash() {
        Notification notification = push("Nouvelle formation", "La formation Hydra+ est en ligne.");
        assertEquals("Nouvelle formation", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // A null title falls back to the app's name.
        Notification untitled = push(null, "Un nouveau challenge commence.");
        assertEquals("Alrinia", untitled.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // getSavedIntent returns the intent wrapped in the PendingIntent, which targets
        // OneSignal's opened activity, set up next.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationOpenedActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(NotificationOpenedActivity.class, opened).setup();
        Application application = RuntimeEnvironment.getApplication();
        // The start of the next activity is read from the application's shadow, where the opened
        // activity's launch is recorded.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
    }
}
