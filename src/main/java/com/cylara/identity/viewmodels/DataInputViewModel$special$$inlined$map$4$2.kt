/*
 * Maps each last-name string to a NameValidationState by calling the view model's validation
 * helper with the LAST_NAME field, then emits that result downstream.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.validator.NameValidationState
import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$4$2`<T>(
    val downstream: FlowCollector<NameValidationState>,
    val viewModel: DataInputViewModel,
) : FlowCollector<T> {
    /**
     * Works the same way as the first-name collector, except that it passes LAST_NAME as the
     * field.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            viewModel.validationHelper.validateName(
                value as String,
                FirstPartyDataInputField.LAST_NAME
            )
        )
    }
}
