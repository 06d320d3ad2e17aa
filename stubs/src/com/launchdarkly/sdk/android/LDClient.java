/*
 * Stand-in for the LaunchDarkly Android SDK's client (the SDK is not served by the registry and its
 * flag service can't be had): init() keeps one client for the context; flags are served from the
 * client's own store, which starts empty, so every variation answers the caller's default.
 */
package com.launchdarkly.sdk.android;

import android.app.Application;
import com.launchdarkly.sdk.LDContext;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LDClient {
    private static volatile LDClient instance;

    private final LDConfig config;
    private volatile LDContext context;
    private final Map<String, Object> flags = new HashMap<>();

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
    }

    /**
     * startWaitSeconds and application are ignored and init returns at once; the SDK waits up to
     * startWaitSeconds for the first flags.
     */
    public static synchronized LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        if (instance == null) {
            instance = new LDClient(config, context);
            config.logAdapter.log("client started for context " + context.getKey());
        }
        return instance;
    }

    public static LDClient get() throws LaunchDarklyException {
        LDClient client = instance;
        if (client == null) {
            throw new LaunchDarklyException("LDClient.get() was called before init()!");
        }
        return client;
    }

    public LDContext getContext() {
        return context;
    }

    public void identify(LDContext context) {
        this.context = context;
    }

    public synchronized boolean boolVariation(String key, boolean defaultValue) {
        Object value = flags.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized int intVariation(String key, int defaultValue) {
        Object value = flags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public synchronized String stringVariation(String key, String defaultValue) {
        Object value = flags.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized Map<String, Object> allFlags() {
        return Collections.unmodifiableMap(new HashMap<>(flags));
    }
}
