/*
 * Maps nullable integers to whether each differs from the profile's numeric value, comparing
 * through DataInputViewModelMap11Collector on every source collection.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DataInputViewModelMap11(
  public val source: Flow<Int?>,
  public val viewModel: DataInputViewModel
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    DataInputViewModelMap11Collector<Int?>(collector, viewModel).let {
      source.collect(it)
    }
  }
}
