/*
 * Turns a stream of validation states into a stream of booleans; each collection starts its own
 * upstream collection, passing every state through
 * AddShippingAddressViewModelSpecialMap7Collector.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddShippingAddressViewModelSpecialMap7(val upstream: Flow<ValidationState>, val viewModel: AddShippingAddressViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AddShippingAddressViewModelSpecialMap7Collector(collector, viewModel))
    }
}
