/*
 * Observes a lifecycle and logs a Firebase "share" event for every lifecycle event, using the
 * event name as the parameter key and the owner's class name as the value. It detaches itself on
 * ON_DESTROY, after logging that event too.
 */
package com.cylara.news.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

class LifecycleAnalytics(
    private val lifecycle: Lifecycle
) : LifecycleEventObserver {
    private val analytics by lazy { Firebase.analytics }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        analytics.logEvent("share") {
            param(event.name, source.javaClass.name)
        }
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Removes itself from the constructor's lifecycle, so the caller must pass the
                // same lifecycle it registered on.
                lifecycle.removeObserver(this)
            }

            else -> Unit
        }
    }
}
