/*
 * Bundles three two-argument callbacks in one class, chosen by kind. Kinds 0 and 1 recompose a
 * composable with the stored target and flag. Any other kind acts as a fold step that merges one
 * coroutine context element into an accumulated context, trimming a shared Ref of leftover context
 * as elements are matched.
 */
package com.cylara.identity.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.ui.compose.FastAvailableViewKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Kind 0 recomposes the close button, kind 1 recomposes the "available on" view,
 * kind 2 folds coroutine context elements, copying or merging copyable ones.
 */
class DispatchingFunction2 private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val flag: Boolean
) : Function2<Any?, Any?, Any?> {

    constructor(target: Any?, flag: Boolean, changed: Int, kind: Int) : this(kind, target, flag)

    /**
     * Fixes kind to 2, so invoke treats p1 as the accumulated context and p2 as the next element.
     */
    constructor(contextRef: Ref.ObjectRef<*>, flag: Boolean) : this(2, contextRef, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                NavCloseButtonKt.NavCloseButton(target as SimpleEventDispatcherViewModel, flag, composer, changed)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                FastAvailableViewKt.FastAvailableView(target as FastAvailableOn, flag, composer, changed)
                return Unit
            }
            else -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val result: CoroutineContext
                // An element that is not copyable is added to the accumulator as it is, and the
                // leftover context is left untouched.
                if (element !is CopyableThreadContextElement<*>) {
                    result = context.plus(element)
                } else {
                    val leftover = target as Ref.ObjectRef<CoroutineContext>
                    // No element with this key remains in the leftover context, so the element
                    // itself is added, or its V() result when flag is true.
                    if (leftover.element.get(element.key) == null) {
                        result = context.plus(if (flag) element.V() else element)
                    } else {
                        // The matched key is removed from the shared leftover, so that context
                        // ends up holding only elements no step has matched.
                        leftover.element = leftover.element.minusKey(element.key)
                        result = context.plus(element.r0())
                    }
                }
                return result
            }
        }
    }
}
