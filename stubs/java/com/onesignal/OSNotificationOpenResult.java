// Stand-in for OneSignal 3.x's OSNotificationOpenResult (its content is not read by the app).
package com.onesignal;

public class OSNotificationOpenResult {
}
