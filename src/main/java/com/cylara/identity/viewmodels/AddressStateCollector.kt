/*
 * Validates each address string with isRequired fixed to false, so unlike telephone validation
 * this state never depends on the view model's required-field settings, then forwards the result
 * downstream.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.AddressFieldValidationState
import com.cylara.identity.validator.ValidationState

import kotlinx.coroutines.flow.FlowCollector

internal class AddressStateCollector(
    private val collector: FlowCollector<ValidationState>,
    private val viewModel: AddShippingAddressViewModel
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        val validationState = AddressFieldValidationState.validate(value,isRequired = false)
        collector.emit(validationState)
    }
}
