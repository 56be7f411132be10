// Stand-in for OneSignal 3.x's notification-opened trampoline: passes a tapped notification to the opened handler.
package com.onesignal;

import android.app.Activity;
import android.os.Bundle;

public class NotificationOpenedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneSignal.handleNotificationOpened(new OSNotificationOpenResult());
        finish();
    }
}
