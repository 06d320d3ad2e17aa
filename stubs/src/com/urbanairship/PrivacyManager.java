// Stand-in for the Airship SDK's PrivacyManager: not served by the registry. Only the members the app calls.
package com.urbanairship;

/**
 * Keeps which SDK features are enabled, as a set of feature flags. All features start enabled,
 * as with the SDK's default config; enabling adds to the set.
 */
public class PrivacyManager {

    /** An SDK feature, one bit of the enabled set. */
    public static final class Feature {
        public static final Feature PUSH = new Feature(1 << 2);

        final int value;

        private Feature(int value) {
            this.value = value;
        }
    }

    private static final int ALL = 0xFFFFFFFF;

    private volatile int enabledFeatures = ALL;

    /** Adds the features to the ones already enabled. */
    public void enable(Feature... features) {
        synchronized (this) {
            int value = enabledFeatures;
            for (Feature feature : features) {
                value |= feature.value;
            }
            enabledFeatures = value;
        }
    }
}
