/*
 * Validates each typed telephone number with TelephoneNumberValidationState.evaluate and emits the
 * resulting ValidationState downstream in arrival order.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.validator.TelephoneNumberValidationState
import com.cylara.identity.validator.ValidationState

import kotlinx.coroutines.flow.FlowCollector

internal class TelephoneValidationCollector(
    private val collector: FlowCollector<ValidationState>,
    private val viewModel: AddShippingAddressViewModel
): FlowCollector<String> {
    /**
     * Whether TELEPHONE_NUMBER is required is asked of the view model on every emission, so a
     * change to that setting applies from the next typed value onward.
     */
    override suspend fun emit(value: String) {
        val validationState = TelephoneNumberValidationState.evaluate(
            value,
            viewModel.isFieldRequired(FirstPartyDataInputField.TELEPHONE_NUMBER)
        )
        collector.emit(validationState)
    }
}
