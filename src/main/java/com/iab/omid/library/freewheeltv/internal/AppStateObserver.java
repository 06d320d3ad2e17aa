package com.iab.omid.library.freewheeltv.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Monitors application states (foreground and background) and notifies when change occurs.
 */
public class AppStateObserver implements Application.ActivityLifecycleCallbacks {

    public boolean inForeground;
    public boolean listening;
    public AppStateObserverListener listener;

    /**
     * Returns true if there's at least one ad session with window focus.
     */
    public boolean hasFocusedAdSession() {
        // The base observer reports no focused session; AdSessionAppStateObserver overrides this.
        return false;
    }

    /**
     * Publishes the current app state to all sessions.
     */
    public void publishAppState(boolean foreground) {
    }

    /**
     * Called on every activity create, doesn't matter to this observer
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // do nothing
    }

    /**
     * Called on every activity start. Reports the transition from background to foreground.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        // Any activity start while flagged background counts as one foreground transition; later
        // starts do nothing.
        if (!inForeground) {
            inForeground = true;
            // The state is tracked even when not listening, so enabling listening later does not
            // replay the last transition.
            if (listening) {
                // Sessions are told before the listener, so listener work sees sessions already
                // updated.
                publishAppState(true);
                AppStateObserverListener listener = this.listener;
                if (listener != null) {
                    listener.onAppStateChanged(true);
                }
            }
        }
    }

    /**
     * does nothing, satisfies the Application.ActivityLifecycleCallbacks interface
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        // do nothing
    }

    /**
     * does nothing, satisfies the Application.ActivityLifecycleCallbacks interface
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        // do nothing
    }

    /**
     * Called on every activity stopped. Reports a change of the app state, if any.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        // the app stays in foreground while its process is foreground or an ad session view has focus
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills processInfo with this process's importance, read after the activity has stopped.
        ActivityManager.getMyMemoryState(processInfo);
        boolean foreground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || hasFocusedAdSession();
        // Only an actual change is reported, so several stops while still foreground send nothing.
        if (inForeground != foreground) {
            inForeground = foreground;
            if (listening) {
                publishAppState(foreground);
                AppStateObserverListener listener = this.listener;
                if (listener != null) {
                    listener.onAppStateChanged(foreground);
                }
            }
        }
    }

    /**
     * does nothing, satisfies the Application.ActivityLifecycleCallbacks interface
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // do nothing
    }

    /**
     * does nothing, satisfies the Application.ActivityLifecycleCallbacks interface
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        // do nothing
    }

    /**
     * Observer for app state.
     */
    public interface AppStateObserverListener {

        /**
         * Called when app state changes.
         */
        void onAppStateChanged(boolean foreground);
    }
}
