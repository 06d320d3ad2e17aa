// Stand-in for the Airship SDK's PushManager: not served by the registry. Only the members the app calls.
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.urbanairship.UAirship;
import com.urbanairship.messagecenter.MessageCenter;
import com.urbanairship.push.notifications.AirshipNotificationProvider;
import com.urbanairship.push.notifications.NotificationArguments;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the push settings and the provider token, posts the notification the notification
 * provider builds for a received push (when user notifications are on), and tells the registered
 * listeners about received pushes and token changes.
 */
public class PushManager {
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<PushTokenListener> pushTokenListeners = new CopyOnWriteArrayList<>();

    private volatile boolean pushEnabled = true;
    private volatile boolean userNotificationsEnabled;
    private volatile String pushToken;
    private volatile Class<? extends PushProvider> pushProvider;
    private volatile AirshipNotificationProvider notificationProvider;
    private volatile NotificationListener notificationListener;

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    public void removePushListener(PushListener listener) {
        pushListeners.remove(listener);
    }

    public void addPushTokenListener(PushTokenListener listener) {
        pushTokenListeners.add(listener);
    }

    public void removePushTokenListener(PushTokenListener listener) {
        pushTokenListeners.remove(listener);
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean enabled) {
        this.pushEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public void setNotificationProvider(AirshipNotificationProvider notificationProvider) {
        this.notificationProvider = notificationProvider;
    }

    public AirshipNotificationProvider getNotificationProvider() {
        return notificationProvider;
    }

    public void setNotificationListener(NotificationListener notificationListener) {
        this.notificationListener = notificationListener;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public String getPushToken() {
        return pushToken;
    }

    public Class<? extends PushProvider> getPushProvider() {
        return pushProvider;
    }

    void onTokenUpdated(Class<? extends PushProvider> provider, String token) {
        this.pushProvider = provider;
        String previous = this.pushToken;
        this.pushToken = token;
        // A changed token only reaches the token listeners in this stub, while the Airship SDK
        // also sends the new token to Airship by updating its channel registration.
        if (token == null ? previous != null : !token.equals(previous)) {
            for (PushTokenListener listener : pushTokenListeners) {
                listener.onPushTokenUpdated(token);
            }
        }
    }

    void onPushReceived(Class<? extends PushProvider> provider, PushMessage message) {
        // Pushes are dropped while push is disabled, as the SDK does.
        if (!pushEnabled) {
            return;
        }
        boolean posted = false;
        AirshipNotificationProvider notifications = notificationProvider;
        if (userNotificationsEnabled && notifications != null) {
            Context context = UAirship.getApplicationContext();
            NotificationArguments arguments = notifications.onCreateNotificationArguments(context, message);
            Notification notification = notifications.onCreateNotification(context, arguments);
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            if (notification != null && manager.areNotificationsEnabled()) {
                if (manager.getNotificationChannel(arguments.getNotificationChannelId()) == null) {
                    manager.createNotificationChannel(new NotificationChannel(
                        arguments.getNotificationChannelId(), "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
                }
                try {
                    manager.notify(arguments.getNotificationTag(), arguments.getNotificationId(), notification);
                    posted = true;
                } catch (SecurityException e) {
                    // Without the notification permission nothing is posted.
                }
            }
        }
        // A rich push names a Message Center message, which joins the inbox.
        String messageId = message.getData().get("_uamid");
        if (messageId != null) {
            MessageCenter.shared().getInbox().onRichPushReceived(messageId, message.getAlert(), message.getData());
        }
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, posted);
        }
    }
}
