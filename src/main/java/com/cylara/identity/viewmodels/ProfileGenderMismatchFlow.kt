/*
 * Wraps a gender flow so that collecting it yields, for each value, whether the profile's gender
 * differs, using ProfileGenderMismatchCollector.
 */
package com.cylara.identity.viewmodels

import com.cylara.identity.model.Gender
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileGenderMismatchFlow(
    private val source: Flow<Gender?>,
    private val viewModel: DataInputViewModel
) : Flow<Boolean> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a separate collection of the source.
        source.collect(ProfileGenderMismatchCollector(collector, viewModel))
    }
}
