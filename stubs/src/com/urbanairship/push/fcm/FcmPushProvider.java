// Stand-in for the Airship FCM module's FcmPushProvider: not served by the registry. Only the members the app calls.
package com.urbanairship.push.fcm;

import com.urbanairship.push.PushProvider;

/**
 * The FCM push provider the app's messaging service forwards messages and tokens for.
 */
public class FcmPushProvider implements PushProvider {
    @Override
    public String getPlatform() {
        return "android";
    }

    @Override
    public String getDeliveryType() {
        return "fcm";
    }

    @Override
    public String toString() {
        return "FCM Push Provider";
    }
}
