package com.cylara.identity.viewmodels

import com.cylara.identity.network.responses.ProfileModel
import kotlinx.coroutines.flow.FlowCollector

class AddShippingAddressViewModelMap7Collector(private val downstream: FlowCollector<Boolean>, private val viewModel: AddShippingAddressViewModel) : FlowCollector<String> {
    override suspend fun emit(it: String) {
        // With no profile loaded the saved phone value counts as empty, so empty input then yields
        // false and any other text true.
        val profileModel: ProfileModel? = viewModel.getProfileModel()
        val savedValue: String? = profileModel?.getPhoneNumber2()
        // true when the entered value differs from the one stored in the profile
        val changed: Boolean = it != (savedValue ?: "")
        downstream.emit(changed)
    }
}
