package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

// Emits true when the input differs from the value stored in the profile.
public class DataInputViewModelMap12Collector<T>(
  public final val downstream: FlowCollector<Boolean>,
  public final val viewModel: DataInputViewModel
) : FlowCollector<T> {
  /**
   * With no profile or no stored value, a null input yields false; the profile is re-read per
   * emission.
   */
  public override suspend fun emit(value: T) {
    val input = value as Int?
    this@DataInputViewModelMap12Collector.downstream.emit(input != this@DataInputViewModelMap12Collector.viewModel.profile?.secondaryNumericValue())
  }
}
