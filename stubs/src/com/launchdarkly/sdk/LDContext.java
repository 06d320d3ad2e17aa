/*
 * Stand-in for LaunchDarkly's evaluation context (the LaunchDarkly Android SDK is not served by the
 * registry): a key and an optional name, as the app builds it.
 */
package com.launchdarkly.sdk;

public final class LDContext {
    private final String key;
    private final String name;

    private LDContext(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public static Builder builder(String key) {
        return new Builder(key);
    }

    public String getKey() {
        return key;
    }

    public static final class Builder {
        private final String key;
        private String name;

        Builder(String key) {
            this.key = key;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public LDContext build() {
            return new LDContext(key, name);
        }
    }
}
