/*
 * Sets a new password from an e-mailed reset link. setToken stores the link's token and code
 * first. validateToken flags a link that is missing either one. submitPassword then sends the
 * password held in the base class's validation state, together with the stored pair, to the
 * repository. A successful response marks the user as signed in through the coordinator, using the
 * profile from the returned session, and the raw result goes back to the caller in every case.
 */
package com.cylara.identity.viewmodels.updatepassword

import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.Session
import com.cylara.identity.repository.IdmRepositoryMobile
import com.cylara.identity.state.IdmError
import com.cylara.identity.state.State
import com.cylara.identity.viewmodels.base.UpdatePasswordBaseViewModel

class UpdatePasswordWithTokenViewModel internal constructor(
    name: PageName,
    helper: SharedSettingsHelper,
    internal val repository: IdmRepositoryMobile,
    val coordinator: UserAuthenticationCoordinator,
    analyticsDispatcher: AnalyticsDispatcher,
) : UpdatePasswordBaseViewModel(name, helper, analyticsDispatcher) {

    /**
     * Both start empty, so validateToken reports an error until setToken has been called with
     * non-blank values.
     */
    var resetToken: String = ""
    var userEmail: String = ""

    /**
     * The token and code of the e-mailed link.
     */
    fun setToken(token: String, code: String) {
        resetToken = token
        userEmail = code
    }

    /**
     * A link without its token or code can't set a password: the screen shows the error at once.
     */
    fun validateToken() {
        // isBlank also rejects values made only of whitespace, such as a code of " ".
        if (resetToken.isBlank() || userEmail.isBlank()) state.value = State.Error(IdmError.UnknownError(IllegalArgumentException("Reset link without token or code")))
    }

    override suspend fun submitPassword(): NetworkResult<*, *> {
        val state = passwordValidation.value
        val password = state.password
        // The code stored in userEmail is passed second and the token third.
        val response = repository.createNewPassword(password, userEmail, resetToken) as NetworkResult<*, *>
        // Only a Success changes the signed-in state; any other result is returned without
        // touching the coordinator.
        if (response is NetworkResult.Success) {
            @Suppress("UNCHECKED_CAST")
            coordinator.setAuthenticated((response.data as IdmServerOk<Session>).body.profile)
        }
        return response
    }
}
