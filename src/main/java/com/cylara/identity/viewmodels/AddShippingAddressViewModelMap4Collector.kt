/*
 * Validates each incoming string as a last name and emits one ValidationState per value, in the
 * order received.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.validator.NameValidationState
import com.cylara.identity.validator.ValidationState
import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelMap4Collector(private val downstream: FlowCollector<ValidationState>, private val viewModel: AddShippingAddressViewModel) : FlowCollector<String> {
    override suspend fun emit(it: String) {
        // Whether LAST_NAME is required is read from the view model for every value, so a change
        // takes effect from the next emission.
        val validationState = NameValidationState.evaluate(it, viewModel.isFieldRequired(FirstPartyDataInputField.LAST_NAME))
        downstream.emit(validationState)
    }
}
