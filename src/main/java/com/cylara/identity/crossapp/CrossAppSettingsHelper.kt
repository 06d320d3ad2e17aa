package com.cylara.identity.crossapp

/**
 * Public-facing helper for the host app's cross-app session data.
 */
public interface CrossAppSettingsHelper {

    /**
     * Queries sibling apps for their cross-app sessions.
     */
    public fun refresh()

    /**
     * Stores the current session so sibling apps can discover it.
     */
    public fun save()

    /**
     * Clears all stored cross-app data.
     */
    public fun clearAll()
}
