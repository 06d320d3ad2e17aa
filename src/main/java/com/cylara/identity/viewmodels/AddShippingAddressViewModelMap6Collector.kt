/*
 * Checks that the state field has content. Each nullable string becomes either IsNotEmpty or
 * IsEmpty, where IsEmpty carries whether the field is required, and the result is emitted
 * downstream.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.validator.SimpleContentValidationState
import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelMap6Collector(private val downstream: FlowCollector<ValidationState>, private val viewModel: AddShippingAddressViewModel) : FlowCollector<String?> {
    override suspend fun emit(it: String?) {
        val isFieldRequired: Boolean = viewModel.isFieldRequired(FirstPartyDataInputField.STATE)
        // Null and "" both count as empty. A blank value such as " " is not empty and yields
        // IsNotEmpty.
        val validationState: SimpleContentValidationState =
           if (it.isNullOrEmpty()) SimpleContentValidationState.IsEmpty(
              isFieldRequired
           ) else SimpleContentValidationState.IsNotEmpty
        downstream.emit(validationState)
    }
}
