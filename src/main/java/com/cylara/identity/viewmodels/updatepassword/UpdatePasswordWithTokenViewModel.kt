package com.cylara.identity.viewmodels.updatepassword

import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.repository.IdmRepositoryMobile
import com.cylara.identity.viewmodels.base.UpdatePasswordBaseViewModel

/**
 * Sets a new password with a reset token and email instead of an existing session, and marks the
 * user authenticated when the server accepts it.
 */
class UpdatePasswordWithTokenViewModel(
    name: PageName,
    helper: SharedSettingsHelper,
    val repository: IdmRepositoryMobile,
    val coordinator: UserAuthenticationCoordinator,
    analyticsDispatcher: AnalyticsDispatcher,
) : UpdatePasswordBaseViewModel(name, helper, analyticsDispatcher) {

    var resetToken: String = ""
    var userEmail: String = ""
    override suspend fun runProfileUpdate(): NetworkResult<IdmServerOk<ProfileModel>> {
        val state = passwordValidation.value
        val password = state.password
        val response = repository.createNewPassword(password, userEmail, resetToken)
        // Only a successful response carries a profile to authenticate with; failures are returned
        // unchanged for the base class to handle.
        if (response is NetworkResult.Success) {
            coordinator.setAuthenticated(response.data.payload)
        }
        return response
    }
}
