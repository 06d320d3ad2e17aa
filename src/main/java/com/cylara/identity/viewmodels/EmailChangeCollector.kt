/*
 * Emits true when the typed email differs from the profile email; with no profile or email the
 * comparison is against "", so an empty entry counts as unchanged.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class EmailChangeCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: AddShippingAddressViewModel
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val changed = value !=  viewModel.profileModel?.email ?: ""
        collector.emit(changed)
    }
}
