/*
 * Stand-in for the LaunchDarkly Android SDK's checked exception (the SDK is not served by the
 * registry): thrown by LDClient.get() before LDClient.init().
 */
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }
}
