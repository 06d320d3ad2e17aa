/*
 * Turns a zip code flow into validation states; collect wraps the downstream collector in
 * ZipCodeValidationCollector, which validates each value before forwarding it.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.helpers.ValidationHelper
import com.cylara.identity.validator.ZipCodeValidationState
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZipCodeValidationFlow(
    private val source: Flow<String?>,
    private val validationHelper: ValidationHelper
) : Flow<ZipCodeValidationState> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ZipCodeValidationState>) {
        // Collection runs only when collect is called, and it runs in the caller's coroutine.
        source.collect(ZipCodeValidationCollector(collector, validationHelper))
    }
}
