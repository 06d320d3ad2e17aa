/*
 * Maps each first-name string to a NameValidationState by calling the view model's validation
 * helper with the FIRST_NAME field, then emits that result downstream.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.validator.NameValidationState
import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$2$2`<T>(
    val downstream: FlowCollector<NameValidationState>,
    val viewModel: DataInputViewModel,
) : FlowCollector<T> {
    /**
     * The helper is reached through the view model on each emission rather than held by this
     * collector.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            viewModel.validationHelper.validateName(
                value as String,
                FirstPartyDataInputField.FIRST_NAME
            )
        )
    }
}
