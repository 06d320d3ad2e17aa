/*
 * Maps each string from source to a Boolean via AddShippingAddressViewModelMap3Collector, which is
 * true when the string differs from the profile's saved company name.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelMap3(private val source: Flow<String>, private val viewModel: AddShippingAddressViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(AddShippingAddressViewModelMap3Collector(collector, viewModel))
    }
}
