package com.cylara.identity.crossapp

/**
 * Abstraction over the mechanism used to discover and log out sibling apps.
 *
 * The Android implementation is [AndroidCrossAppDataSource].
 */
internal interface CrossAppDataSource {
    /**
     * Query all sibling package ContentProviders and return merged profiles, de-duplicated by
     * email and sorted by most recent authentication first. Returns an empty list if no providers respond.
     */
    suspend fun fetchCredentials(): List<CrossAuthProfile>

    /**
     * Delete [sessionKey] from all known sibling package ContentProviders.
     * Does nothing if [sessionKey] is null.
     */
    suspend fun logout(sessionKey: String?)

    /**
     * Returns true if no fetch has happened yet or the last fetch found sibling packages
     * that responded; false only when the last fetch found none.
     */
    fun needsRefresh(): Boolean
}
