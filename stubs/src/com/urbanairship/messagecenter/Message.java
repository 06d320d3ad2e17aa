// Stand-in for the Airship Message Center's Message: not served by the registry. Only the members the app calls.
package com.urbanairship.messagecenter;

import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One Message Center message: id, title, sent and expiry times, extras and read state.
 */
public class Message {
    private final String messageId;
    private final String title;
    private final long sentMS;
    private final Long expirationMS;
    private final Map<String, String> extras;
    boolean unreadClient;
    boolean deleted;

    public Message(String messageId, String title, long sentMS, Long expirationMS,
            Map<String, String> extras, boolean unread) {
        this.messageId = messageId;
        this.title = title;
        this.sentMS = sentMS;
        this.expirationMS = expirationMS;
        this.extras = extras == null ? new HashMap<>() : new HashMap<>(extras);
        this.unreadClient = unread;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public Date getSentDate() {
        return new Date(sentMS);
    }

    /** A message with an expiry time in the past is expired; one without never expires. */
    public boolean isExpired() {
        return expirationMS != null && System.currentTimeMillis() >= expirationMS;
    }

    public boolean isRead() {
        return !unreadClient;
    }

    public Map<String, String> getExtrasMap() {
        return Collections.unmodifiableMap(extras);
    }

    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
