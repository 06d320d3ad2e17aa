/*
 * Maps each zip code string to a validation state and emits it downstream, one state per string in
 * arrival order.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.validator.ValidationState
import com.cylara.identity.validator.ZipCodeValidationState
import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelSpecialMap8Collector(val downstream: FlowCollector<ValidationState>, val viewModel: AddShippingAddressViewModel) : FlowCollector<String> {
    // Validates each entered zip code, taking into account whether the field is required
    override suspend fun emit(value: String) {
        // Required status is re-read on every emission, so a change applies from the next entered
        // value.
        downstream.emit(
            ZipCodeValidationState.evaluate(value, viewModel.isFieldRequired(FirstPartyDataInputField.ZIPCODE))
        )
    }
}
