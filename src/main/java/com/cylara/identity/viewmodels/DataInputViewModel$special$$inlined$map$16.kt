/*
 * Presents a string flow as a flow of telephone validation states by collecting the source through
 * the matching collector, which shares the same validation helper.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.helpers.ValidationHelper
import com.cylara.identity.validator.TelephoneNumberValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$16`(
    val source: Flow<String>,
    val validationHelper: ValidationHelper,
) : Flow<TelephoneNumberValidationState> {
    override suspend fun collect(collector: FlowCollector<TelephoneNumberValidationState>) {
        // Nothing runs until collect is called, and each call starts a new collection of the
        // source that suspends until the source finishes.
        source.collect(
            `DataInputViewModel$special$$inlined$map$16$2`(
                downstream = collector,
                validationHelper = validationHelper,
            )
        )
    }
}
