package com.cylara.identity.navigation

import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignInType

/**
 * Encapsulates navigation arguments for authentication flows.
 *
 * This data class aggregates the parameters for authentication navigation.
 *
 * @property pageName The analytics page name for tracking user navigation.
 * @property authFlow The type of authentication flow.
 * @property signInType The way the user signs in.
 * @property shouldOpenAddShippingAddress True if the shipping address view should be shown.
 * @property shouldOpenCompleteProfile True if the complete profile view should be shown.
 * @property missingRequiredOptIns True if one or more required opt-ins are missing.
 */
data class AuthenticationNavigationArguments(
    val pageName: PageName? = null,
    val authFlow: AuthenticationFlow? = null,
    val signInType: SignInType? = null,
    val shouldOpenAddShippingAddress: Boolean = false,
    val shouldOpenCompleteProfile: Boolean = false,
    val missingRequiredOptIns: Boolean = false
) {
    /**
     * Left empty so factory or preset extensions can be declared on
     * AuthenticationNavigationArguments.Companion, all fields defaulting to null or false.
     */
    companion object
}
