/*
 * Adapts a text flow into a flow of ValidationState: each collect attaches a new
 * AddressFieldValidationCollector to the upstream, so every emitted string produces exactly one
 * validation state, unbuffered.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.ValidationState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressFieldValidationFlow(
    private val upstream: Flow<String>,
    private val viewModel: AddShippingAddressViewModel
)  : Flow<ValidationState> {
    override suspend fun collect(collector: FlowCollector<ValidationState>) {
        upstream.collect(AddressFieldValidationCollector(collector,viewModel))
    }
}
