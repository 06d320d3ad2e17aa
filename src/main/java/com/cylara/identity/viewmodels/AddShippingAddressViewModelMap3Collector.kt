package com.cylara.identity.viewmodels

import com.cylara.identity.network.responses.ProfileModel
import kotlinx.coroutines.flow.FlowCollector

internal class AddShippingAddressViewModelMap3Collector(private val downstream: FlowCollector<Boolean>, private val viewModel: AddShippingAddressViewModel) : FlowCollector<String> {
    override suspend fun emit(it: String) {
        // With no profile loaded the saved value counts as empty, so empty input then yields false
        // and any other text yields true.
        val profileModel: ProfileModel? = viewModel.profileModel
        val savedValue: String? = profileModel?.companyName
        // true when the entered value differs from the one stored in the profile
        val changed: Boolean = it != (savedValue ?: "")
        downstream.emit(changed)
    }
}
