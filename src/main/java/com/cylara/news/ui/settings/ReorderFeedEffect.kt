package com.cylara.news.ui.settings

import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Ref

/**
 * Callbacks of the reorder feed page: the dispose effect that reports whether the
 * order was changed, and the list callback that records a change.
 */
class ReorderFeedEffect private constructor(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
    private val wasChanged: Ref.BooleanRef
) : (Any?) -> Any? {

    /**
     * Kind 0 builds the dispose effect; the parameter order is the only thing that tells it apart
     * from the other constructor.
     */
    constructor(onDispose: (Any?) -> Any?, wasChanged: Ref.BooleanRef) : this(0, onDispose, wasChanged)

    constructor(wasChanged: Ref.BooleanRef, onChange: (Any?) -> Any?) : this(1, onChange, wasChanged)

    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = argument as DisposableEffectScope
                // The flag is read when the effect is disposed, not when it is set up, so it
                // reports changes made at any time while the page was shown.
                scope.onDispose { callback(wasChanged.element) }
            }

            else -> {
                val modules = argument as List<*>
                // The flag is set before the callback runs and stays true from then on, even if a
                // later reorder restores the original order.
                wasChanged.element = true
                callback(modules)
                Unit
            }
        }
    }
}
