/*
 * Receives Airship callbacks for channel creation, incoming pushes and push token updates, and
 * logs each one through Timber. NbcAutoPilot registers one instance for all these roles. The only
 * action beyond logging happens when a push arrives.
 */
package com.cylara.news.news.notifications.airship.receiver

import android.content.Context
import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushTokenListener
import timber.log.Timber

class NbcAirshipListener constructor(val context: Context) : NotificationListener,
    PushListener, AirshipChannelListener, PushTokenListener {

    companion object {}

    override fun onChannelCreated(channelId: String) {
        Timber.i("onChannelCreated() - Channel Id = %s", channelId)
    }

    override fun onPushReceived(pushMessage: PushMessage, notificationPosted: Boolean) {
        Timber.i(
            "onPushReceived() - PushMessage = %s, notificationPosted = %s",
            pushMessage.pushBundle.toString(), notificationPosted
        )
        // Runs on every received push, whether or not a notification was posted, so the Message
        // Center inbox is refreshed each time.
        MessageCenter.shared().inbox.fetchMessages()
    }


    override fun onPushTokenUpdated(token: String?) {
        Timber.i("UA FCM Token (onPushTokenUpdated) - %s", token)
    }
}
