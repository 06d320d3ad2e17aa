package com.cylara.identity.android.analytics

import com.mparticle.MParticleOptions
import com.mparticle.identity.BaseIdentityTask
import com.mparticle.identity.TaskSuccessListener

/**
 * Adds the SDK's part of the host's mParticle set-up: once mParticle identifies the user at start,
 * the user attributes the SDK held back while no user existed are written to that user.
 */
fun MParticleOptions.Builder.withExtensions(): MParticleOptions.Builder =
    identifyTask(
        BaseIdentityTask().addSuccessListener(TaskSuccessListener { result ->
            val pending = IdentityHandler.MParticleIdentity.pendingAttributes
            // Written in insertion order (LinkedHashMap); repeated keys were already collapsed to
            // their latest value.
            pending.forEach { (key, value) -> result.user.setUserAttribute(key, value) }
            // Cleared after writing so that a later identify does not apply them again.
            pending.clear()
        })
    )
