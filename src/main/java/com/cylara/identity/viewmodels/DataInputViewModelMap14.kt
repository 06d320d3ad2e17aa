/*
 * Maps nullable state or province text to validation states by sending each source value through
 * DataInputViewModelMap14Collector, which asks the view model's validation helper.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.StateProvinceValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DataInputViewModelMap14(
  public val source: Flow<String?>,
  public val viewModel: DataInputViewModel
) : Flow<StateProvinceValidationState> {
  public override suspend fun collect(collector: FlowCollector<StateProvinceValidationState>) {
    DataInputViewModelMap14Collector<String?>(collector, viewModel).let {
      source.collect(it)
    }
  }
}
