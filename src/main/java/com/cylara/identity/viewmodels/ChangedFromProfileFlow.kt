package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether each entered value differs from the e-mail of the current profile.
internal class ChangedFromProfileFlow(val source: Flow<String>, val viewModel: AddShippingAddressViewModel) : Flow<Boolean> by (object: Flow<Boolean> {
    /**
     * Collecting starts a new collection of source each time, so every collector gets its own
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect {
        // The profile is read per value, so a later profile change applies; with no profile or
        // e-mail, any non-empty value counts as changed.
        collector.emit(it != (viewModel.profileModel?.email ?: ""))
    }
})
