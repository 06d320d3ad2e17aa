/*
 * Drives the create-profile screen that registers a user through Google or Apple sign-in. Both
 * register calls check isSubmitButtonEnabled first. That gate joins the inherited input validity
 * with the remote flags for the two providers. Each call then gathers analytics params,
 * registration data, pending opt-in keys and the single-lane flag and hands them to
 * ThirdPartyAuthCoordinator. Outcomes come back only through the coordinator's uiState, exposed
 * here as authState.
 */
package com.cylara.identity.viewmodels.createprofile

import androidx.lifecycle.viewModelScope
import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.LoginUiState
import com.cylara.identity.coordinators.auth.ThirdPartyAuthCoordinator
import com.cylara.identity.ext.and
import com.cylara.identity.ext.getPendingOptInKeys
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.viewmodels.DataInputViewModel
import com.cylara.identity.viewmodels.views.AuthenticationViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class CreateProfileThirdPartyViewModel(
    name: PageName,
    private val thirdPartyCoordinator: ThirdPartyAuthCoordinator,
    remoteConfig: RemoteConfigDataSource,
    authenticationCoordinator: UserAuthenticationCoordinator,
    analyticsDispatcher: AnalyticsDispatcher
) : DataInputViewModel(
    name,
    remoteConfig,
    authenticationCoordinator,
    analyticsDispatcher,
),
    AuthenticationViewModel<LoginUiState> {

    /**
     * Starts the inherited authentication observation in viewModelScope, so it runs until the view
     * model is cleared.
     */
    init {
        observeAuthentication(viewModelScope, this)
    }

    /**
     * Holds a direct reference to the coordinator's uiState, so the register calls report their
     * results here rather than by return value.
     */
    val authState = thirdPartyCoordinator.uiState

    /**
     * The provider flags are read once at construction and wrapped in flowOf, so later
     * remote-config changes never reach this flow. With an eager start the value is false until
     * the first combined emission. For example, valid input with Google off and Apple on yields
     * true.
     */
    val isSubmitButtonEnabled = combine(isDataInputValid, flowOf(remoteConfig.isGoogleRegistrationEnabled() || remoteConfig.isAppleRegistrationEnabled())) { valid, enabled -> valid and enabled }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)

    /**
     * Register with Google Sign-In
     * @param idToken token from the Google Sign-In login
     */
    fun registerGoogle(idToken: String) {
        viewModelScope.launch {
            // The gate is checked inside the coroutine, and a false value drops the request
            // without any state change.
            if (isSubmitButtonEnabled.value) {
                // A missing config, Google config or client id falls back to an empty string
                // instead of stopping registration.
                val clientId = IdentityMobileConfig.getAuthenticationConfig()?.googleConfig?.clientId
                    ?: ""
                val params = analyticsDispatcher.getCurrentParams()

                thirdPartyCoordinator.registerGoogle(
                    params,
                    buildRegistrationData(),
                    idToken,
                    clientId,
                    getPendingOptInKeys(),
                    remoteConfig.isSingleLaneEnabled()
                )
            }
        }
    }

    /**
     * Register with Apple Sign-In
     * @param idToken token from the Apple Sign-In login
     * @param authorizationCode optional authorization code from the Apple Sign-In login
     */
    fun registerApple(idToken: String, authorizationCode: String?) {
        viewModelScope.launch {
            if (isSubmitButtonEnabled.value) {
                val params = analyticsDispatcher.getCurrentParams()

                // Unlike the Google path, no client id is sent, and a null authorization code is
                // passed on as an empty string.
                thirdPartyCoordinator.registerApple(
                    params,
                    buildRegistrationData(),
                    idToken,
                    authorizationCode.orEmpty(),
                    getPendingOptInKeys(),
                    remoteConfig.isSingleLaneEnabled()
                )
            }
        }
    }
}
