// Stand-in for the Airship SDK's PushMessage: not served by the registry. Only the members the app calls.
package com.urbanairship.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A received push: the data pairs of the message as the push provider delivered them.
 */
public class PushMessage {
    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = new HashMap<>(data);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Bundle getPushBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /** The "com.urbanairship.push.ALERT" value: the text a notification shows. */
    public String getAlert() {
        return data.get("com.urbanairship.push.ALERT");
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
