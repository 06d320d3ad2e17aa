/*
 * Emits exactly one validation state per received value, in the order received.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.validator.SimpleContentValidationState
import kotlinx.coroutines.flow.FlowCollector

// Validates each numeric input and forwards the validation state.
public class DataInputViewModelMap10Collector<T>(
  public final val downstream: FlowCollector<SimpleContentValidationState>,
  public final val viewModel: DataInputViewModel
) : FlowCollector<T> {
  /**
   * The validator and rule are read from the view model again for every value.
   */
  public override suspend fun emit(value: T) {
    // The cast holds because DataInputViewModelMap10 passes T as Int?; a null input reaches the
    // validator as null.
    val input = value as Int?
    this@DataInputViewModelMap10Collector.downstream.emit(this@DataInputViewModelMap10Collector.viewModel.validator.validateSimpleContent(input, this@DataInputViewModelMap10Collector.viewModel.simpleContentRule))
  }
}
