/*
 * A cold flow that sends each string from source through AddShippingAddressViewModelMap4Collector,
 * emitting its ValidationState to the collector.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelMap4(private val source: Flow<String>, private val viewModel: AddShippingAddressViewModel) : Flow<ValidationState> {
    override suspend fun collect(collector: FlowCollector<ValidationState>) {
        // Each collect restarts source, and no values are kept here.
        source.collect(AddShippingAddressViewModelMap4Collector(collector, viewModel))
    }
}
