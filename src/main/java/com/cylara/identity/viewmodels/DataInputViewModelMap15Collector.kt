package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

// Emits true when the input differs from the profile's text (missing text counts as empty).
public class DataInputViewModelMap15Collector<T>(
  public final val downstream: FlowCollector<Boolean>,
  public final val viewModel: DataInputViewModel
) : FlowCollector<T> {
  /**
   * Missing profile or text compares as empty, so an empty input yields false and a null input
   * yields true.
   */
  public override suspend fun emit(value: T) {
    val input = value as String?
    this@DataInputViewModelMap15Collector.downstream.emit(input != (this@DataInputViewModelMap15Collector.viewModel.profile?.secondaryTextValue() ?: ""))
  }
}
