// Stand-in for the Airship SDK's PushManager: not served by the registry. Only the members the app calls.
package com.urbanairship.push;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the push settings and the provider token, and tells the registered listeners about
 * received pushes and token changes. The stand-in builds no notifications, so listeners always
 * hear that none was posted.
 */
public class PushManager {
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<PushTokenListener> pushTokenListeners = new CopyOnWriteArrayList<>();

    private volatile boolean pushEnabled = true;
    private volatile boolean userNotificationsEnabled;
    private volatile String pushToken;
    private volatile Class<? extends PushProvider> pushProvider;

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
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, false);
        }
    }
}
