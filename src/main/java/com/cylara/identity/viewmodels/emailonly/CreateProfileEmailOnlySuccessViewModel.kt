/*
 * Backs the screen shown after an email-only profile is created, letting the user request a
 * one-time code.
 */
package com.cylara.identity.viewmodels.emailonly

import androidx.lifecycle.viewModelScope
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.coordinators.emailonly.RequestOTPCoordinator
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.OTCReason
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel
import kotlinx.coroutines.launch

class CreateProfileEmailOnlySuccessViewModel(
    name: PageName,
    private val requestOTPCoordinator: RequestOTPCoordinator,
    analyticsDispatcher: AnalyticsDispatcher
) : SimpleEventDispatcherViewModel(name, analyticsDispatcher) {

    /**
     * Exposes the coordinator's requestState unchanged, so the progress of requestOneTimeCode
     * appears here.
     */
    val otpState = requestOTPCoordinator.requestState

    fun requestOneTimeCode(email: String) {
        viewModelScope.launch {
            // The reason is always AUTHENTICATION, and the request is cancelled if the view model
            // is cleared first.
            requestOTPCoordinator.requestOneTimeCode(email, OTCReason.AUTHENTICATION)
        }
    }
}
