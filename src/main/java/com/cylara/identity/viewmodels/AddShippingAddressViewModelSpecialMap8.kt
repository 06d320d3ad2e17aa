/*
 * Turns entered zip code strings into validation states; every collection re-collects the upstream
 * through AddShippingAddressViewModelSpecialMap8Collector, which checks each string against the
 * zip code's required flag.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelSpecialMap8(val upstream: Flow<String>, val viewModel: AddShippingAddressViewModel) : Flow<ValidationState> {
    override suspend fun collect(collector: FlowCollector<ValidationState>) {
        upstream.collect(AddShippingAddressViewModelSpecialMap8Collector(collector, viewModel))
    }
}
