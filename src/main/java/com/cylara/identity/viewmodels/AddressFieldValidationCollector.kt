/*
 * Sends each typed address string to the view model's validateAddressField and passes the
 * resulting ValidationState downstream, one result per value, in arrival order.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.ValidationState

import kotlinx.coroutines.flow.FlowCollector

internal class AddressFieldValidationCollector(
    private val collector: FlowCollector<ValidationState>,
    private val viewModel: AddShippingAddressViewModel
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val validationState = viewModel.validateAddressField(value)
        collector.emit(validationState)
    }
}
