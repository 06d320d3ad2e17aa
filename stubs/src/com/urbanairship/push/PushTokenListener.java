// Stand-in for the Airship SDK's PushTokenListener: not served by the registry. Only the members the app calls.
package com.urbanairship.push;

public interface PushTokenListener {
    void onPushTokenUpdated(String token);
}
