/*
 * Flags each incoming gender whose serial name differs from the current profile's gender.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.model.Gender
import kotlinx.coroutines.flow.FlowCollector

class ProfileGenderMismatchCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: DataInputViewModel
) : FlowCollector<Gender?> {
    override suspend fun emit(value: Gender?) {
        // Null on both sides gives false, and the profile is reread for each value.
        val result = value?.genderSerialName != viewModel.currentProfile?.gender
        collector.emit(result)
    }
}
