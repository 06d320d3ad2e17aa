/*
 * Keeps one shared monitor that records when the app last came to the foreground and pushes a copy
 * of that time to the publisher of each active session. App state callbacks reach
 * onAppStateChanged, which refreshes the time only on a background-to-foreground transition.
 * Pushes happen only while sessionsActive is true; otherwise the time is still recorded.
 */
package com.iab.omid.library.freewheeltv.internal;

import com.iab.omid.library.freewheeltv.adsession.AdSessionInternal;
import com.iab.omid.library.freewheeltv.publisher.AdSessionStatePublisher;
import com.iab.omid.library.freewheeltv.utils.OmidTimestamp;

import java.util.Collections;
import java.util.Date;

/**
 * listens for app state changes and publishes the last activity timestamp to active sessions
 */
public class ActivityMonitor implements AppStateObserver.AppStateObserverListener {

    public static final ActivityMonitor INSTANCE;
    public OmidTimestamp timestamp;
    public AppStateObserver appStateObserver;
    public Date lastUpdate;
    public boolean appInForeground;
    public boolean sessionsActive;

    static {
        AppStateObserver appStateObserver = new AppStateObserver();
        ActivityMonitor activityMonitor = new ActivityMonitor();
        activityMonitor.timestamp = new OmidTimestamp();
        activityMonitor.appStateObserver = appStateObserver;
        INSTANCE = activityMonitor;
    }

    /**
     * this is the app state observer callback
     */
    @Override
    public final void onAppStateChanged(boolean foreground) {
        // appInForeground starts false, so the first foreground report also counts as a
        // transition.
        if (!appInForeground && foreground) {
            // if transition background to foreground
            updateTimestamp();
        }
        appInForeground = foreground;
    }

    public final void updateTimestamp() {
        Date now = new Date();
        // Skips the update unless the clock has moved past the stored time, so lastUpdate never
        // goes backwards.
        if (lastUpdate == null || now.after(lastUpdate)) {
            lastUpdate = now;
            if (sessionsActive) {
                for (AdSessionInternal session : Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.activeSessions)) {
                    AdSessionStatePublisher publisher = session.e;
                    Date lastUpdate = this.lastUpdate;
                    // Each publisher gets its own clone, so changing one copy leaves lastUpdate
                    // and the other copies untouched.
                    publisher.e(lastUpdate != null ? (Date) lastUpdate.clone() : null);
                }
            }
        }
    }
}
