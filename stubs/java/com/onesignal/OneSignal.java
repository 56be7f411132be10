// Stand-in for OneSignal 3.x's entry class (com.onesignal:OneSignal): no push server, keeps the opened-notification handler.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private static NotificationOpenedHandler mNotificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState();
    }

    /**
     * Tags are only kept by the real service, so none is stored here.
     */
    public static void sendTag(String key, String value) {
    }

    static void handleNotificationOpened(OSNotificationOpenResult result) {
        if (mNotificationOpenedHandler != null) {
            mNotificationOpenedHandler.notificationOpened(result);
        }
    }

    public static class Builder {

        private NotificationOpenedHandler mHandler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            mHandler = handler;
            return this;
        }

        public void init() {
            mNotificationOpenedHandler = mHandler;
        }
    }
}
