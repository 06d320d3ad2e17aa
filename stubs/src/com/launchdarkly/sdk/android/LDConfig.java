/*
 * Stand-in for the LaunchDarkly Android SDK's client configuration (the SDK is not served by the
 * registry): the mobile key and the log adapter.
 */
package com.launchdarkly.sdk.android;

public final class LDConfig {
    final String mobileKey;
    final LDTimberLogging.Adapter logAdapter;

    private LDConfig(String mobileKey, LDTimberLogging.Adapter logAdapter) {
        this.mobileKey = mobileKey;
        this.logAdapter = logAdapter;
    }

    public static final class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private String mobileKey;
        private LDTimberLogging.Adapter logAdapter = new LDTimberLogging.Adapter();

        /**
         * Ignored here; with Enabled the SDK adds device and application attributes.
         */
        public Builder(AutoEnvAttributes autoEnvAttributes) {
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public Builder logAdapter(LDTimberLogging.Adapter logAdapter) {
            this.logAdapter = logAdapter;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey, logAdapter);
        }
    }
}
