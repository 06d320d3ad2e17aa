/*
 * Emits, for each entered string, whether it differs from the profile's stored address; for
 * example, entering the stored address yields false.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelSpecialMap9(val upstream: Flow<String>, val viewModel: AddShippingAddressViewModel) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AddShippingAddressViewModelSpecialMap9Collector(collector, viewModel))
    }
}
