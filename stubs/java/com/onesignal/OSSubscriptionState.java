// Stand-in for OneSignal 3.x's OSSubscriptionState.
package com.onesignal;

public class OSSubscriptionState {

    /**
     * The id is only given by the real service on registration, so it is null here.
     */
    public String getUserId() {
        return null;
    }
}
