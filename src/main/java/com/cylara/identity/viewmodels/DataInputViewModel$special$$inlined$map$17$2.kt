/*
 * Passes each Boolean on, but forces it to true when the view model's validationEnabled value is
 * false.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$17$2`<T>(
    val downstream: FlowCollector<Boolean>,
    val viewModel: DataInputViewModel,
) : FlowCollector<T> {
    /**
     * A true input short-circuits, so validationEnabled is only read for false inputs.
     */
    override suspend fun emit(value: T) {
        // Always true while validation is switched off
        downstream.emit(
            value as Boolean || !(viewModel.validationEnabled.value as Boolean)
        )
    }
}
