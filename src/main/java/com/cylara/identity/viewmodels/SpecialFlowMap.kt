/*
 * Turns a stream of nullable strings into change flags, each computed by SpecialFlowMapCollector
 * against the view model's profile.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SpecialFlowMap(
    private val source: Flow<String?>,
    private val viewModel: DataInputViewModel,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Every collect call subscribes to source again with a fresh collector, so nothing is shared
    // between collections.
    source.collect(SpecialFlowMapCollector(collector, viewModel))
  }
}
