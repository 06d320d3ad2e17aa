/*
 * Emits true when the typed first address line differs from the profile's; a missing profile or
 * line is treated as empty, so typing "" emits false.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class AddressLine1ChangeCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: AddShippingAddressViewModel
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val hasChanged = value != viewModel.profileModel?.addressLine1 ?: ""
        collector.emit(hasChanged)
    }
}
