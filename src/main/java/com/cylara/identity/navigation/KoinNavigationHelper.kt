/*
 * Answers authentication navigation questions by forwarding each call to an injected use case and
 * returning its Boolean unchanged. As a singleton it resolves each use case lazily from Koin on
 * first access through IdentityKoinComponent, so each one must be registered before its matching
 * check runs, or resolution fails. It holds no state besides those cached use cases.
 */
package com.cylara.identity.navigation

import com.cylara.identity.IdentityKoinComponent
import com.cylara.identity.logic.ShouldForceCompleteProfile
import com.cylara.identity.logic.ShouldShowAddShippingAddress
import com.cylara.identity.logic.ShouldShowCompleteProfile
import com.cylara.identity.logic.ShouldShowCreatePasskeyScreen
import com.cylara.identity.logic.ShouldShowSuccessScreen
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.SignInType
import org.koin.core.component.inject

/**
 * Provides Koin-based implementation of NavigationHelper.
 *
 * Delegates conditional logic to use cases for checking navigation requirements.
 */
internal object KoinNavigationHelper : IdentityKoinComponent, NavigationHelper {

    /**
     * Each delegate resolves once, then reuses that instance for later calls.
     */
    private val completeProfileCheck: ShouldShowCompleteProfile by inject()
    private val shippingAddressCheck: ShouldShowAddShippingAddress by inject()
    private val forceCompleteProfileCheck: ShouldForceCompleteProfile by inject()
    private val successScreenCheck: ShouldShowSuccessScreen by inject()
    private val createPasskeyScreenCheck: ShouldShowCreatePasskeyScreen by inject()

    fun shouldShowAddShippingAddress(authFlow: AuthenticationFlow): Boolean {
        return shippingAddressCheck.invoke(authFlow)
    }

    fun shouldShowCompleteProfile(
        missingRequiredOptIns: Boolean,
        authFlow: AuthenticationFlow
    ): Boolean {
        return completeProfileCheck.invoke(missingRequiredOptIns, authFlow)
    }

    /**
     * Unlike the other checks it takes no arguments, so its answer never depends on the flow.
     */
    fun shouldForceCompleteProfile(): Boolean {
        return forceCompleteProfileCheck.invoke()
    }

    fun shouldShowSuccessScreen(authFlow: AuthenticationFlow): Boolean {
        return successScreenCheck.invoke(authFlow)
    }

    /**
     * Arguments pass through in the order received.
     */
    fun shouldShowCreatePasskeyScreen(
        authFlow: AuthenticationFlow,
        signInType: SignInType,
        isPasskeyEligible: Boolean,
    ): Boolean {
        return createPasskeyScreenCheck.invoke(authFlow, signInType, isPasskeyEligible)
    }
}
