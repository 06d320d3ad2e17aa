/*
 * Presents a string flow as a flow of first-name validation states; each collect call routes the
 * source's values through the FIRST_NAME collector, together with the view model.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.NameValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$2`(
    val source: Flow<String>,
    val viewModel: DataInputViewModel,
) : Flow<NameValidationState> {
    /**
     * Collection suspends until the source completes or is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<NameValidationState>) {
        source.collect(
            `DataInputViewModel$special$$inlined$map$2$2`(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
