/*
 * Wraps a flow of entered text so that each collection runs validateAddressField on every value,
 * emitting one ValidationState per input in order.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each entered value to its address field validation state.
internal class ValidatedAddressFieldFlow(val source: Flow<String>, val viewModel: AddShippingAddressViewModel) : Flow<ValidationState> by (object: Flow<ValidationState> {
    /**
     * Each new collector starts a separate collection of source.
     */
    override suspend fun collect(collector: FlowCollector<ValidationState>) = source.collect {
        collector.emit(viewModel.validateAddressField(it))
    }
})
