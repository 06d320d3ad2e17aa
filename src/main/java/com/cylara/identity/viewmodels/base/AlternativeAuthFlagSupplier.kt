/*
 * Decides whether one alternative sign-in option should be offered, as a no-argument Boolean
 * function selected by an integer kind. Each kind combines remote-config flags with the view
 * model's page name and, for Apple and Google, with the presence of client configuration.
 */
package com.cylara.identity.viewmodels.base

import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.ext.isLoginFlowPage
import com.cylara.identity.mparticle.params.PageName

/**
 * @hide
 */
class AlternativeAuthFlagSupplier(
    private val viewModel: DefaultAlternativeAuthenticationViewModel,
    private val kind: Int
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Kinds 0 to 3 have their own branches, and any other value, including a negative one,
        // falls to the email-only flag.
        return when (kind) {
            // Apple sign-in
            0 -> {
                // Login-flow pages read the authentication flag and all other pages read the
                // registration flag.
                val isFlagEnabled = if (viewModel.pageName.isLoginFlowPage())
                    viewModel.remoteConfig.isAppleAuthenticationEnabled()
                else
                    viewModel.remoteConfig.isAppleRegistrationEnabled()
                // A missing config or a blank service id turns Apple off even when the flag is on.
                isFlagEnabled &&
                    IdentityMobileConfig.getAuthenticationConfig()?.appleConfig?.appleServiceId?.isNotBlank() == true
            }

            // Google sign-in
            1 -> {
                val isFlagEnabled = if (viewModel.pageName.isLoginFlowPage())
                    viewModel.remoteConfig.isGoogleAuthenticationEnabled()
                else
                    viewModel.remoteConfig.isGoogleRegistrationEnabled()
                // Only a missing client id turns Google off here.
                isFlagEnabled &&
                    IdentityMobileConfig.getAuthenticationConfig()?.googleConfig?.clientId != null
            }

            // Google identity update
            2 -> viewModel.remoteConfig.isGoogleIdentityUpdateEnabled()

            // Passkey, only offered on login pages
            3 -> {
                val isFlagEnabled = viewModel.remoteConfig.isPasskeyFlowEnabled()
                // Passkeys check an explicit page list instead of the login-flow helper used
                // above.
                val isValidPageName = viewModel.pageName in listOf(
                    PageName.LOGIN,
                    PageName.PASSWORDLESS_LOGIN_FORK,
                    PageName.AUTHENTICATE_SINGLE_LANE
                )
                isFlagEnabled && isValidPageName
            }

            // Email-only login
            else -> {
                viewModel.remoteConfig.isEmailOnlyAuthenticationEnabled()
            }
        }
    }
}
