package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelSpecialMap9Collector(val downstream: FlowCollector<Boolean>, val viewModel: AddShippingAddressViewModel) : FlowCollector<String> {
    // Emits true when the entered value differs from the one stored in the profile
    override suspend fun emit(value: String) {
        // With no profile loaded, the stored value counts as empty, so any non-empty input reads
        // as changed.
        downstream.emit(value != (viewModel.profileModel?.address ?: ""))
    }
}
