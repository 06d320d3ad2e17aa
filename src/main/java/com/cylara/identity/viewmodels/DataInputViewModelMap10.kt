/*
 * Maps nullable integer inputs to validation states by routing each source value through a
 * DataInputViewModelMap10Collector.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.SimpleContentValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DataInputViewModelMap10(
  public val source: Flow<Int?>,
  public val viewModel: DataInputViewModel
) : Flow<SimpleContentValidationState> {
  /**
   * Every call re-collects the source with a new collector, so collectors never share results.
   */
  public override suspend fun collect(collector: FlowCollector<SimpleContentValidationState>) {
    DataInputViewModelMap10Collector<Int?>(collector, viewModel).let {
      source.collect(it)
    }
  }
}
