// Stand-in for OneSignal 3.x's OSNotificationPayload.
package com.onesignal;

public class OSNotificationPayload {

    public String title;
    public String body;
}
