/*
 * Tells Espresso whether identity work is in flight by reading one counter held in the companion
 * object, so every instance shares it; each instance stores just the callback Espresso registers.
 */
package com.cylara.identity.android

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicInteger

/**
 * An [IdlingResource] for Espresso that reports idle while the shared busy counter is zero.
 */
internal class IdentityIdlingResource private constructor() : IdlingResource {

    private var resourceCallback: IdlingResource.ResourceCallback? = null

    override fun isIdleNow(): Boolean {
        val idle = busyCount.get() == 0
        // Each idle poll fires the registered callback; before registration the check still
        // reports idle but notifies no one.
        if (idle && resourceCallback != null) {
            resourceCallback?.onTransitionToIdle()
        }
        return idle
    }

    override fun getName(): String {
        return this.javaClass.getName()
    }

    override fun registerIdleTransitionCallback(resourceCallback: IdlingResource.ResourceCallback) {
        this.resourceCallback = resourceCallback
    }

    companion object {
        private val busyCount: AtomicInteger = AtomicInteger(0)
    }
}
