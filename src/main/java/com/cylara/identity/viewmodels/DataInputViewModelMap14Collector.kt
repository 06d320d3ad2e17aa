/*
 * Emits one state or province validation result per received value, in the order received.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.StateProvinceValidationState
import kotlinx.coroutines.flow.FlowCollector

// Validates each state/province input and forwards the validation state.
public class DataInputViewModelMap14Collector<T>(
  public final val downstream: FlowCollector<StateProvinceValidationState>,
  public final val viewModel: DataInputViewModel
) : FlowCollector<T> {
  /**
   * The validation helper is fetched from the view model on each value.
   */
  public override suspend fun emit(value: T) {
    // The cast holds because DataInputViewModelMap14 supplies T as String?; a null input goes to
    // the helper as null.
    val input = value as String?
    this@DataInputViewModelMap14Collector.downstream.emit(this@DataInputViewModelMap14Collector.viewModel.validationHelper.validateStateProvince(input))
  }
}
