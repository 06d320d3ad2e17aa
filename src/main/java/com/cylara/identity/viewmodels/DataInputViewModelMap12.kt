/*
 * Maps nullable integers to whether each differs from the profile's secondary numeric value; with
 * no profile, only a null input yields false.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DataInputViewModelMap12(
  public val source: Flow<Int?>,
  public val viewModel: DataInputViewModel
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    DataInputViewModelMap12Collector<Int?>(collector, viewModel).let {
      source.collect(it)
    }
  }
}
