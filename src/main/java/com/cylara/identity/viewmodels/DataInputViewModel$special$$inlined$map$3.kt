/*
 * Presents a string flow as a flow of Booleans telling whether the first name has changed, by
 * collecting the source through the comparing collector.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$3`(
    val source: Flow<String>,
    val viewModel: DataInputViewModel,
) : Flow<Boolean> {
    /**
     * currentProfile is read for each value as it arrives, not once when collection starts.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            `DataInputViewModel$special$$inlined$map$3$2`(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
