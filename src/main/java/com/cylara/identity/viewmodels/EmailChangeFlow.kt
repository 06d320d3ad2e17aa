/*
 * Maps a flow of typed email text into a flow of changed flags by collecting the upstream through
 * EmailChangeCollector, one flag per value.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmailChangeFlow(private val upstream: Flow<String>,private val viewModel: AddShippingAddressViewModel): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
          upstream.collect(
              EmailChangeCollector(collector,viewModel)
          )
    }
}
