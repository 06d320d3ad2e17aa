/*
 * Maps nullable strings from source to ValidationState values through
 * AddShippingAddressViewModelMap6Collector, and null values reach the collector rather than being
 * filtered.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelMap6(private val source: Flow<String?>, private val viewModel: AddShippingAddressViewModel) : Flow<ValidationState> {
    override suspend fun collect(collector: FlowCollector<ValidationState>) {
        source.collect(AddShippingAddressViewModelMap6Collector(collector, viewModel))
    }
}
