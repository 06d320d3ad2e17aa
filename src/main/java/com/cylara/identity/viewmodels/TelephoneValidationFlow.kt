/*
 * Adapts a telephone text flow into a flow of ValidationState; each collect attaches a new
 * TelephoneValidationCollector, so every emitted string gives one state.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.ValidationState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TelephoneValidationFlow(private val upstream: Flow<String>,private val viewModel: AddShippingAddressViewModel): Flow<ValidationState> {
    override suspend fun collect(collector: FlowCollector<ValidationState>) {
          upstream.collect(TelephoneValidationCollector(collector,viewModel))
    }
}
