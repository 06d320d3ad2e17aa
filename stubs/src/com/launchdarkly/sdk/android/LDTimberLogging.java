/*
 * Stand-in for the LaunchDarkly Android SDK's Timber log adapter (the SDK is not served by the
 * registry): the client logs through Timber.
 */
package com.launchdarkly.sdk.android;

import timber.log.Timber;

public final class LDTimberLogging {
    private LDTimberLogging() {
    }

    public static final class Adapter {
        void log(String message) {
            Timber.tag("LaunchDarkly").d(message);
        }
    }
}
