// Stand-in for the Airship SDK's UAirship: not served by the registry. Only the members the app calls.
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The Airship instance: made once by {@link #takeOff}, after which {@link #shared()} gives it.
 * Callbacks asked for before take-off run when it happens.
 */
public class UAirship {
    private static final Object LOCK = new Object();
    private static volatile UAirship sharedAirship;
    private static Application application;
    private static final List<OnReadyCallback> pendingCallbacks = new ArrayList<>();

    private final AirshipConfigOptions airshipConfigOptions;
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();
    private final PrivacyManager privacyManager = new PrivacyManager();

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    UAirship(AirshipConfigOptions airshipConfigOptions) {
        this.airshipConfigOptions = airshipConfigOptions;
    }

    /**
     * Take-off and every ready callback run on the calling thread before this returns; the SDK
     * takes off on a background thread.
     */
    public static void takeOff(Application app, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        List<OnReadyCallback> callbacks;
        UAirship airship;
        synchronized (LOCK) {
            if (sharedAirship != null) {
                return;
            }
            application = app;
            airship = new UAirship(options);
            sharedAirship = airship;
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        if (readyCallback != null) {
            readyCallback.onAirshipReady(airship);
        }
        for (OnReadyCallback callback : callbacks) {
            callback.onAirshipReady(airship);
        }
    }

    public static void takeOff(Application app, AirshipConfigOptions options) {
        takeOff(app, options, null);
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    /**
     * The instance; take-off has to have happened (the SDK waits for it, the stand-in has no
     * other thread that could still be taking off).
     */
    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    /**
     * Runs the callback with the instance now if it has taken off, else at take-off.
     */
    public static void shared(OnReadyCallback callback) {
        UAirship airship;
        synchronized (LOCK) {
            airship = sharedAirship;
            if (airship == null) {
                pendingCallbacks.add(callback);
                return;
            }
        }
        callback.onAirshipReady(airship);
    }

    public static Context getApplicationContext() {
        if (application == null) {
            throw new IllegalStateException("TakeOff must be called first.");
        }
        return application.getApplicationContext();
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }
}
