/*
 * Holds one shared pair of session lists. allSessions receives app state messages, while
 * activeSessions receives volume and timestamp updates and focus checks.
 */
package com.iab.omid.library.freewheeltv.internal;

import com.iab.omid.library.freewheeltv.adsession.AdSessionInternal;

import java.util.ArrayList;

/**
 * A singleton that provides access to {@link AdSessionInternal} instances.
 */
public class AdSessionRegistry {

    public static final AdSessionRegistry INSTANCE = new AdSessionRegistry();
    public final ArrayList<AdSessionInternal> allSessions = new ArrayList<>();
    public final ArrayList<AdSessionInternal> activeSessions = new ArrayList<>();
}
