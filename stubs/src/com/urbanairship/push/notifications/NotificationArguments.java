// Stand-in for the Airship SDK's NotificationArguments: not served by the registry. Only the members the app calls.
package com.urbanairship.push.notifications;

import com.urbanairship.push.PushMessage;

/**
 * What a notification provider needs to build and post one push's notification.
 */
public class NotificationArguments {
    private final PushMessage message;
    private final int notificationId;
    private final String notificationTag;
    private final String notificationChannelId;

    public NotificationArguments(PushMessage message, int notificationId, String notificationTag, String notificationChannelId) {
        this.message = message;
        this.notificationId = notificationId;
        this.notificationTag = notificationTag;
        this.notificationChannelId = notificationChannelId;
    }

    public PushMessage getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationTag() {
        return notificationTag;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }
}
