// Stand-in for OneSignal 3.x's OSPermissionSubscriptionState.
package com.onesignal;

public class OSPermissionSubscriptionState {

    public OSSubscriptionState getSubscriptionStatus() {
        return new OSSubscriptionState();
    }
}
