/*
 * Defines the sink that AnalyticsLoggerImpl writes to: typed events, identity changes, flushing,
 * user attributes and a session id.
 */
package com.cylara.identity.mparticle

interface EventLogger {
    fun getSessionId(): String
    fun logEvent(
        eventName: String?,
        eventType: EventType?,
        customAttributes: Map<String, String>?,
        customFlags: Map<String, String>?,
    )

    suspend fun login(identity: UserIdentity?)
    suspend fun logout(identity: UserIdentity?)
    suspend fun flush()
    fun setUserAttributes(attributes: Map<String, Any?>?)
}
