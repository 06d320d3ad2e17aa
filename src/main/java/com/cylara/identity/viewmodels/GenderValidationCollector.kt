/*
 * Passes each incoming gender, null included, to the validation helper and forwards the resulting
 * state downstream.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.helpers.ValidationHelper
import com.cylara.identity.model.Gender
import com.cylara.identity.validator.GenderValidationState
import kotlinx.coroutines.flow.FlowCollector

class GenderValidationCollector(
    private val collector: FlowCollector<GenderValidationState>,
    private val validationHelper: ValidationHelper
) : FlowCollector<Gender?> {
    override suspend fun emit(value: Gender?) {
        // Validation and the downstream emit run in order on the emitter's coroutine.
        val result = validationHelper.validateGender(value)
        collector.emit(result)
    }
}
