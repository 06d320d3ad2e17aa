/*
 * Flags each incoming birth year that differs from the current profile's.
 */
package com.cylara.identity.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class BirthYearMismatchCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: DataInputViewModel
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // The profile is reread for each value; 1990 against 1990, or null against no profile,
        // gives false.
        val result = value != viewModel.currentProfile?.birthYear
        collector.emit(result)
    }
}
