package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the entered value differs from the one stored in the profile. */
public class SpecialFlowMapCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: DataInputViewModel,
) : FlowCollector<String?> {
  public override suspend fun emit(value: String?) {
    // A missing profile or saved value counts as "", but a null input is still unequal to it and
    // emits true.
    collector.emit(
        value !=
            viewModel.profile?.savedValue().orEmpty()
      )
  }
}
