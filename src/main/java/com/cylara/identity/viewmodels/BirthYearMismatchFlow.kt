/*
 * Wraps a birth-year flow so that collecting it passes each value through
 * BirthYearMismatchCollector, which yields mismatch flags in order.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BirthYearMismatchFlow(
    private val source: Flow<Int?>,
    private val viewModel: DataInputViewModel
) : Flow<Boolean> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own collection of the source.
        source.collect(BirthYearMismatchCollector(collector, viewModel))
    }
}
