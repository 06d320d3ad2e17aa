/*
 * Presents a flow of any values as a Boolean flow by collecting the source through the collector
 * that casts each item and applies the validation switch.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `DataInputViewModel$special$$inlined$map$17`(
    val source: Flow<Any?>,
    val viewModel: DataInputViewModel,
) : Flow<Boolean> {
    /**
     * Any item that is not a Boolean makes the collection throw at the cast.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            `DataInputViewModel$special$$inlined$map$17$2`(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
