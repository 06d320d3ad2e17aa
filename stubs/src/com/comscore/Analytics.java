// Stand-in for the comScore SDK's Analytics: the served library runs only on Android's native code, which this
// host lacks. Only the members the app calls; it keeps the configuration and counts events, and sends nothing.
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration configuration = new Configuration();
    private static boolean started;
    private static int hiddenEvents;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static synchronized void start(Context context) {
        started = true;
    }

    /** Sends the current labels without a visible event; here, counts it once started. */
    public static synchronized void notifyHiddenEvent() {
        if (started) hiddenEvents++;
    }
}
