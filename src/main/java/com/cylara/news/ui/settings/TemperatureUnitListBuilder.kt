/*
 * Serves as a one-argument callback whose branch is fixed by kind, and every call returns Unit.
 * first and second are cast according to kind, so each must hold the type that its branch expects.
 */
package com.cylara.news.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Kind 0 handles a boolean result (counts a success or flags a failure),
 * any other kind fills the temperature unit list.
 */
class TemperatureUnitListBuilder(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                if (argument as Boolean) {
                    val counter = first as MutableIntState
                    // Passes the value from counter.d() plus one to counter.f(); a false result
                    // instead sets the second state to true.
                    counter.f(counter.d() + 1)
                } else {
                    (second as MutableState<Boolean>).value = true
                }
            }

            else -> {
                val scope = argument as LazyListScope
                val units = first as List<TemperatureUnitType>
                val onSelected = second as (TemperatureUnitType) -> Unit
                // Each row gets its unit, the whole list and the selection callback, and the
                // list's order is the row order.
                scope.items(units) { unit ->
                    TemperatureUnitContent(unit, units, onSelected)
                }
            }
        }
        return Unit
    }
}
