/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Audience API (the SDK is not served by
 * the registry; its audience service can't be had). Signalled data is merged into the visitor's
 * profile, kept in memory, and the callback hears the profile as it then stands.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class Audience {
    private static final Map<String, String> visitorProfile = new HashMap<>();

    private Audience() {
    }

    public static void signalWithData(Map<String, String> data, AdobeCallback<Map<String, String>> callback) {
        Map<String, String> profile;
        synchronized (visitorProfile) {
            if (data != null) {
                visitorProfile.putAll(data);
            }
            profile = new HashMap<>(visitorProfile);
        }
        if (callback != null) {
            callback.call(profile);
        }
    }
}
