// Stand-in for the Airship SDK's AirshipNotificationProvider: not served by the registry. Only the members the app calls.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.PushMessage;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds the notification of a push: its alert as text, its title if it has one, with the
 * configured icons and accent colour; subclasses adjust the builder in {@link #onExtendBuilder}.
 * A push without alert text gets no notification.
 */
public class AirshipNotificationProvider {
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";
    private static final String EXTRA_TITLE = "com.urbanairship.title";

    private static final AtomicInteger nextId = new AtomicInteger(1000);

    private int smallIcon;
    private int largeIcon;
    private int defaultAccentColor;

    public AirshipNotificationProvider(Context context, AirshipConfigOptions options) {
        if (options != null) {
            this.smallIcon = options.notificationIcon;
            this.largeIcon = options.notificationLargeIcon;
            this.defaultAccentColor = options.notificationAccentColor;
        }
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public void setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public void setDefaultAccentColor(int defaultAccentColor) {
        this.defaultAccentColor = defaultAccentColor;
    }

    public int getDefaultAccentColor() {
        return defaultAccentColor;
    }

    public NotificationArguments onCreateNotificationArguments(Context context, PushMessage message) {
        // This stub gives every push a new id, no tag and the default channel; Airship also uses a
        // tag or channel the push names.
        return new NotificationArguments(message, nextId.getAndIncrement(), null, DEFAULT_NOTIFICATION_CHANNEL);
    }

    /**
     * The notification, or null when the push has no alert text.
     */
    public Notification onCreateNotification(Context context, NotificationArguments arguments) {
        PushMessage message = arguments.getMessage();
        String alert = message.getAlert();
        if (alert == null || alert.isEmpty()) {
            return null;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, arguments.getNotificationChannelId())
            .setContentTitle(message.getData().get(EXTRA_TITLE))
            .setContentText(alert)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
            .setAutoCancel(true)
            .setColor(defaultAccentColor);
        if (smallIcon != 0) {
            builder.setSmallIcon(smallIcon);
        }
        if (largeIcon != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }
        return onExtendBuilder(context, builder, arguments).build();
    }

    protected NotificationCompat.Builder onExtendBuilder(Context context, NotificationCompat.Builder builder, NotificationArguments arguments) {
        return builder;
    }
}
