/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Identity API (the SDK is not served by
 * the registry; its identity service can't be had). The experience cloud id is made once, from 38
 * random digits as the service's ids have, and kept for the life of the process.
 */
package com.adobe.marketing.mobile;

import java.security.SecureRandom;

public final class Identity {
    private static String experienceCloudId;

    private Identity() {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        callback.call(experienceCloudId());
    }

    private static synchronized String experienceCloudId() {
        if (experienceCloudId == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder id = new StringBuilder(38);
            for (int i = 0; i < 38; i++) {
                id.append(random.nextInt(10));
            }
            experienceCloudId = id.toString();
        }
        return experienceCloudId;
    }
}
