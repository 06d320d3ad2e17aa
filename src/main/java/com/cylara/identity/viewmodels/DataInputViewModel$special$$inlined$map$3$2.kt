/*
 * Emits true for each string that differs from the current profile's first name, and a missing
 * profile or name counts as empty.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$3$2`<T>(
    val downstream: FlowCollector<Boolean>,
    val viewModel: DataInputViewModel,
) : FlowCollector<T> {
    /**
     * Example: with no profile, an empty input emits false.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            value as String != viewModel.currentProfile?.firstName.orEmpty()
        )
    }
}
