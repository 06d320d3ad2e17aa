/*
 * Presents a string flow as a flow of Booleans telling whether the last name has changed, by
 * collecting the source through the comparing collector.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$5`(
    val source: Flow<String>,
    val viewModel: DataInputViewModel,
) : Flow<Boolean> {
    /**
     * currentProfile is read for each value as it arrives, not once when collection starts.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            `DataInputViewModel$special$$inlined$map$5$2`(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
