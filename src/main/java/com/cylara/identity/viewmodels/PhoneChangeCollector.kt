/*
 * Reports whether the typed phone differs from the profile phone after the stored number is run
 * through formatPhoneNumber, so entries are compared with its formatted form; no stored phone
 * compares as "".
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.helpers.formatPhoneNumber

import kotlinx.coroutines.flow.FlowCollector

internal class PhoneChangeCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: AddShippingAddressViewModel
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val changed = value != viewModel.profileModel?.phone?.let(::formatPhoneNumber) ?: ""
        collector.emit(changed)
    }
}
