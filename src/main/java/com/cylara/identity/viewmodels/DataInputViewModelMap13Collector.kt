package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

// Emits true when the input differs from the profile's text (missing text counts as empty).
public class DataInputViewModelMap13Collector<T>(
  public final val downstream: FlowCollector<Boolean>,
  public final val viewModel: DataInputViewModel
) : FlowCollector<T> {
  /**
   * A null input always yields true here, since the profile side is never null after the
   * empty-string fallback.
   */
  public override suspend fun emit(value: T) {
    val input = value as String?
    this@DataInputViewModelMap13Collector.downstream.emit(input != (this@DataInputViewModelMap13Collector.viewModel.profile?.textValue() ?: ""))
  }
}
