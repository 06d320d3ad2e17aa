// Stand-in for the Airship SDK's AirshipChannelListener: not served by the registry. Only the members the app calls.
package com.urbanairship.channel;

public interface AirshipChannelListener {
    void onChannelCreated(String channelId);
}
