// Stand-in for the Airship SDK's PushListener: not served by the registry. Only the members the app calls.
package com.urbanairship.push;

public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
