/*
 * Maps nullable text to change flags against the profile's secondary text; missing text compares
 * as empty, so a null input always emits true.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DataInputViewModelMap15(
  public val source: Flow<String?>,
  public val viewModel: DataInputViewModel
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    DataInputViewModelMap15Collector<String?>(collector, viewModel).let {
      source.collect(it)
    }
  }
}
