/*
 * Turns a gender flow into validation states; collect wraps the downstream collector in
 * GenderValidationCollector, which validates each value before forwarding it.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.helpers.ValidationHelper
import com.cylara.identity.model.Gender
import com.cylara.identity.validator.GenderValidationState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenderValidationFlow(
    private val source: Flow<Gender?>,
    private val validationHelper: ValidationHelper
) : Flow<GenderValidationState> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<GenderValidationState>) {
        // The same helper is shared across all collections of this flow.
        source.collect(GenderValidationCollector(collector, validationHelper))
    }
}
