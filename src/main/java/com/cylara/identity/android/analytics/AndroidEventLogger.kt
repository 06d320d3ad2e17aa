package com.cylara.identity.android.analytics

import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.cylara.identity.mparticle.EventLogger
import com.cylara.identity.mparticle.EventType
import com.cylara.identity.mparticle.UserIdentity
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

class AndroidEventLogger : EventLogger {
    /**
     * Asks mParticle to upload the queued events now rather than at the next upload interval;
     * returns without waiting for the upload to finish.
     */
    override suspend fun flush() {
        MParticle.getInstance()?.upload()
    }

    /**
     * The identity is not used; logout always applies to the current user.
     */
    override suspend fun logout(identity: UserIdentity?) {
        try {
            // Waits at most 2000 ms for the identity callback; on timeout logout returns normally,
            // so callers cannot tell a finished logout from an abandoned one.
            withTimeout(2000) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    IdentityHandler.MParticleIdentity.logout(
                        callback = { continuation.resume(Unit) }
                    )
                }
            }
        } catch (e: TimeoutCancellationException) {
            // Stop waiting for the identity callback
        }
    }

    /**
     * When there is no instance or no current user the chain yields null, and toString() turns it
     * into the string "null" rather than returning null.
     */
    override fun getSessionId() = MParticle.getInstance()?.Identity()?.currentUser?.id.toString()

    override fun logEvent(
        name: String?,
        type: EventType?,
        customAttributes: Map<String, String>?,
        customFlags: Map<String, String>?
    ) {
        // Without a name, a type or an MParticle instance the event is silently not logged.
        if (name == null || type == null) return
        MParticle.getInstance()?.let { mp ->
            val eventType = when (type) {
                EventType.LOCATION -> MParticle.EventType.Location
                // This mParticle version has no media event type.
                EventType.MEDIA -> MParticle.EventType.Other
                EventType.NAVIGATION -> MParticle.EventType.Navigation
                EventType.OTHER -> MParticle.EventType.Other
                EventType.SEARCH -> MParticle.EventType.Search
                EventType.SOCIAL -> MParticle.EventType.Social
                EventType.TRANSACTION -> MParticle.EventType.Transaction
                EventType.USER_CONTENT -> MParticle.EventType.UserContent
                EventType.USER_PREFERENCE -> MParticle.EventType.UserPreference
            }
            val builder = MPEvent.Builder(name, eventType)
                .customAttributes(customAttributes)
            // Each flag is added as a single value under its key.
            customFlags?.forEach { (key, value) -> builder.addCustomFlag(key, value) }
            mp.logEvent(builder.build())
        }
    }

    /**
     * A null map is treated as empty, so only pending attributes are written. Null values are
     * dropped and other values are written as text.
     */
    override fun setUserAttributes(
        attributes: Map<String, Any?>?,
    ) {
        val textAttributes = attributes.orEmpty().filterValues { it != null }.mapValues { it.value.toString() }
        // Get current user
        val currentUser = MParticle.getInstance()?.Identity()?.currentUser
        // With no current user the attributes are held in the shared pending map instead of being
        // dropped; a later call that finds a user flushes them.
        if (currentUser == null) {
            IdentityHandler.MParticleIdentity.pendingAttributes.putAll(textAttributes)
        } else {
            // Merge pending attrs
            val finalAttributes = IdentityHandler.MParticleIdentity.pendingAttributes.plus(textAttributes)

            // Reset pending
            IdentityHandler.MParticleIdentity.pendingAttributes.clear()
            // Each pair is written to the user one attribute at a time; an empty merged map writes
            // nothing.
            finalAttributes.takeIf { it.isNotEmpty() }?.forEach {
                currentUser.setUserAttribute(it.key, it.value)
            }
        }
    }

    /**
     * A null identity has nothing to log in with, so nothing is sent.
     */
    override suspend fun login(identity: UserIdentity?) {
        if (identity == null) return
        try {
            // Same 2000 ms cap as logout; a timeout is swallowed and login returns as if done.
            withTimeout(2000) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    IdentityHandler.MParticleIdentity.login(
                        callback = { continuation.resume(Unit) },
                        identity = identity
                    )
                }
            }
        } catch (e: TimeoutCancellationException) {
            // Stop waiting for the identity callback
        }
    }

    /**
     * Not part of EventLogger; nothing in the tree calls it.
     */
    suspend fun updateIdentity(identity: UserIdentity) {
        try {
            // A timeout is swallowed here too, so a slow modify still returns normally.
            withTimeout(2000) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    IdentityHandler.MParticleIdentity.modify(
                        callback = { continuation.resume(Unit) },
                        identity = identity
                    )
                }
            }
        } catch (e: TimeoutCancellationException) {
            // Stop waiting for the identity callback
        }
    }
}
