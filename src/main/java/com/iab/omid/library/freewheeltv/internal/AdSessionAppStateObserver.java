/*
 * Specialises AppStateObserver for ad sessions. App state changes become setState messages of
 * "foregrounded" or "backgrounded", and an active session whose view holds window focus keeps the
 * app counted as foreground.
 */
package com.iab.omid.library.freewheeltv.internal;

import android.view.View;

import com.iab.omid.library.freewheeltv.adsession.AdSessionInternal;
import com.iab.omid.library.freewheeltv.publisher.AdSessionStatePublisher;

import java.util.Collections;

/**
 * listen for app state for each session
 */

public class AdSessionAppStateObserver extends AppStateObserver {

    public static final AdSessionAppStateObserver INSTANCE = new AdSessionAppStateObserver();

    /**
     * Publishes the current app state to all sessions
     */
    @Override
    public final void publishAppState(boolean foreground) {
        // Covers all registered sessions, not just active ones, but skips any session where
        // publisher.a.get() returns null.
        for (AdSessionInternal session : Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.allSessions)) {
            AdSessionStatePublisher publisher = session.e;
            if (publisher.a.get() != null) {
                String state = foreground ? "foregrounded" : "backgrounded";
                OmidBridge.a.a(publisher.c(), "setState", state);
            }
        }
    }

    @Override
    public final boolean hasFocusedAdSession() {
        for (AdSessionInternal session : Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.activeSessions)) {
            View view = session.d.get();
            // The view reference can come back null, so that check comes before asking about
            // window focus.
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
