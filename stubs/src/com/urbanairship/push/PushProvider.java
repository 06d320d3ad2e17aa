// Stand-in for the Airship SDK's PushProvider: not served by the registry. Only the members the app calls.
package com.urbanairship.push;

/**
 * A source of push messages and registration tokens (FCM, ...).
 */
public interface PushProvider {
    /** The platform the provider serves, e.g. "android". */
    String getPlatform();

    /** The delivery type, e.g. "fcm". */
    String getDeliveryType();
}
