package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

// Emits true when the input differs from the value stored in the profile.
public class DataInputViewModelMap11Collector<T>(
  public final val downstream: FlowCollector<Boolean>,
  public final val viewModel: DataInputViewModel
) : FlowCollector<T> {
  /**
   * With no profile the comparison is against null, so a null input yields false and any number
   * yields true.
   */
  public override suspend fun emit(value: T) {
    val input = value as Int?
    this@DataInputViewModelMap11Collector.downstream.emit(input != this@DataInputViewModelMap11Collector.viewModel.profile?.numericValue())
  }
}
