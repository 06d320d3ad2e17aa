/*
 * Adapts a text flow into a flow of ValidationState, attaching a new AddressStateCollector on each
 * collect so every emitted string yields one state.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.ValidationState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressStateFlow(private val upstream: Flow<String>,private val viewModel: AddShippingAddressViewModel) : Flow<ValidationState> {
    override suspend fun collect(collector: FlowCollector<ValidationState>) {
       upstream.collect(AddressStateCollector(collector,viewModel))
    }
}
