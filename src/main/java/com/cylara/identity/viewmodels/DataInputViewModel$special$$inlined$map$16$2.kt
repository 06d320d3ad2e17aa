/*
 * Turns each string from the source flow into a TelephoneNumberValidationState and emits it
 * downstream, marking the number optional when the helper's optional field list contains
 * TELEPHONE_NUMBER.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.helpers.ValidationHelper
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.validator.TelephoneNumberValidationState
import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$16$2`<T>(
    val downstream: FlowCollector<TelephoneNumberValidationState>,
    val validationHelper: ValidationHelper,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The optional list is read again on every emission, and a value that is not a String
        // throws at the cast before anything is emitted.
        downstream.emit(
            TelephoneNumberValidationState.evaluate(
                telephonenumber = value as String,
                isOptional = validationHelper.dataInputHelper.optionalFields().contains(
                    FirstPartyDataInputField.TELEPHONE_NUMBER
                )
            )
        )
    }
}
