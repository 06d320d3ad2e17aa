/*
 * Sends each incoming zip code string, null included, through the validation helper and emits the
 * resulting state downstream.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.helpers.ValidationHelper
import com.cylara.identity.validator.ZipCodeValidationState
import kotlinx.coroutines.flow.FlowCollector

class ZipCodeValidationCollector(
    private val collector: FlowCollector<ZipCodeValidationState>,
    private val validationHelper: ValidationHelper
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Emits one state per input, in arrival order.
        val result = validationHelper.validateZipCode(value)
        collector.emit(result)
    }
}
