/*
 * Moves the identity flow between screens on a stack navigator, or hands off to the host platform
 * to open a URL or close. Most methods make one move: push keeps the current screen under the new
 * one, and replace swaps it out. navigateAfterAuth does the real routing. It merges the given flow
 * and sign-in type into the shared state machine and picks the next page from the page just
 * finished. It then opens that page's screen, or closes the flow. The required flags it sets on
 * the state machine change what later calls in the same flow choose.
 */
package com.cylara.identity.ui.helpers

import cafe.adriel.voyager.navigator.Navigator
import com.cylara.identity.GpmPathSegmentsAction
import com.cylara.identity.SharedIdentitySDK
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.datasource.OptInsDataSource
import com.cylara.identity.ext.isCompleteProfilePage
import com.cylara.identity.model.AuthenticationFlow
import com.cylara.identity.mparticle.params.ClickLocation
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.navigation.AuthenticationNavigationStateMachine
import com.cylara.identity.navigation.toPageName
import com.cylara.identity.network.responses.OneTimeCodeAuthContext
import com.cylara.identity.ui.providers.PlatformNavigation
import com.cylara.identity.ui.initialComposeScreen
import com.cylara.identity.ui.screens.CrossAppAuthScreen
import com.cylara.identity.ui.screens.AddShippingAddressScreen
import com.cylara.identity.ui.screens.CompleteProfileScreen
import com.cylara.identity.ui.screens.CreateProfileOptionsScreen
import com.cylara.identity.ui.screens.ForgotPasswordScreen
import com.cylara.identity.ui.screens.IdentityScreen
import com.cylara.identity.ui.screens.LoginPasswordlessForkScreen
import com.cylara.identity.ui.screens.LoginScreen
import com.cylara.identity.ui.screens.LoginWithPasswordScreen
import com.cylara.identity.ui.screens.OneTimeCodePasswordlessScreen
import com.cylara.identity.ui.screens.SingleLaneAuthenticationScreen
import com.cylara.identity.ui.screens.WhatsIncludedScreen
import com.cylara.identity.ui.screens.passkey.CreatePasskeyScreen
import com.cylara.identity.ui.screens.success.ForgotPasswordSuccessScreen
import com.cylara.identity.ui.screens.success.SuccessScreen
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

/**
 * Keeps no state of its own: the flow's data lives in stateMachine and the screen stack in
 * navigator.
 */
class NavigationHandler(
    private val stateMachine: ComposeNavigationStateMachine,
    internal val navigator: Navigator,
    private val platformNavigation: PlatformNavigation,
    private val remoteConfigDataSource: RemoteConfigDataSource,
) {
    fun close(closeReason: PlatformNavigation.CloseReason) {
        platformNavigation.onClose(closeReason)
    }

    fun navigateToForgotPassword() {
        // The remote flag chooses between a pushed native screen, which back returns from, and a
        // URL opened by the platform.
        if (remoteConfigDataSource.isNativePasswordResetScreenEnabled()) {
            navigator.push(ForgotPasswordScreen())
        } else {
            platformNavigation.openUrl(
                SharedIdentitySDK.gpmHelper.buildGpmUrl(GpmPathSegmentsAction(2))
            )
        }
    }

    fun navigateToLogin() {
        // Checks run in order: single lane wins over one-time code, which wins over the classic
        // login; with both flags on, SingleLaneAuthenticationScreen is used.
        val screen: IdentityScreen =
            if (remoteConfigDataSource.isSingleLaneEnabled()) SingleLaneAuthenticationScreen()
            else if (remoteConfigDataSource.isOTCAuthenticationFlowEnabled()) LoginPasswordlessForkScreen()
            else LoginScreen()
        // Replace rather than push, so back does not return to the screen that called this.
        navigator.replace(screen)
    }

    fun navigateAfterAuth(
        pageName: PageName,
        authFlow: AuthenticationFlow? = null,
        signInType: SignInType? = null
    ) {
        // A null argument keeps the stored value, so a later call that passes only pageName, such
        // as one from the complete-profile page, reuses the flow and sign-in type stored earlier.
        stateMachine.authFlow = authFlow ?: stateMachine.authFlow
        stateMachine.signInType = signInType ?: stateMachine.signInType
        // A fresh instance is made on each call, and only its navigationHelper is used.
        val navigationStateMachine = AuthenticationNavigationStateMachine()
        val currentAuthFlow = stateMachine.authFlow
        val currentSignInType = stateMachine.signInType
        // With no passkey helper, passkeys count as unsupported.
        val isPasskeySupported = stateMachine.passkeyLoginHelper?.isAvailable() == true
        val addShippingAddressRequired = stateMachine.addShippingAddressRequired
        val completeProfileRequired = stateMachine.completeProfileRequired
        // The opt-in config is read once, as it stands at call time.
        val optInsConfig = OptInsDataSource.config.value
        // If the complete-profile list names no checkbox, the filter below is empty and the result
        // is false, whatever the user has accepted.
        val userOptIns = stateMachine.sharedSettingsHelper.getHiddenOptIns()
        // True when an active, required opt-in has not been accepted by the user yet
        val hasMissingRequiredOptIns = optInsConfig.checkboxes
            .filter { it.identifier in optInsConfig.completeProfile && it.required }
            .any { it.identifier !in userOptIns }
        val navigationHelper = navigationStateMachine.navigationHelper
        // The page just finished falls into one of three groups: profile creation, sign-in entry,
        // or follow-up pages. Within each group, the first condition that holds wins.
        val nextPageName = when (pageName) {
            // After a profile is created, the order is shipping, then complete profile, then
            // success. No passkey is offered on this path.
            PageName.CREATE_PROFILE_FIRST_PARTY,
            PageName.CREATE_PROFILE_THIRD_PARTY_APPLE,
            PageName.CREATE_PROFILE_THIRD_PARTY_GOOGLE -> when {
                navigationHelper.shouldShowAddShippingAddress(currentAuthFlow) -> PageName.ADD_SHIPPING_ADDRESS
                // The flow's page name opens CompleteProfileScreen only if it is one of the three
                // COMPLETE_PROFILE names below. Any other name closes the flow.
                navigationHelper.shouldShowCompleteProfile(hasMissingRequiredOptIns, currentAuthFlow) ->
                    currentAuthFlow.toPageName()
                navigationHelper.shouldShowSuccessScreen(currentAuthFlow) -> PageName.SUCCESS
                else -> PageName.SETTINGS
            }

            // Sign-in pages put a forced complete profile ahead of shipping. They may offer a
            // passkey, never show the success screen, and otherwise end at SETTINGS, which closes
            // the flow.
            PageName.CREATE_PROFILE_OPTIONS, PageName.CROSS_APP, PageName.CROSS_AUTHENTICATION,
            PageName.ENTER_ONE_TIME_CODE_AUTH, PageName.ENTER_ONE_TIME_CODE_PASSWORDLESS, PageName.LOGIN,
            PageName.LOGIN_WITH_PASSWORD, PageName.PASSWORDLESS_LOGIN_FORK,
            PageName.AUTHENTICATE_SINGLE_LANE -> when {
                navigationHelper.shouldForceCompleteProfile() -> currentAuthFlow.toPageName()
                navigationHelper.shouldShowAddShippingAddress(currentAuthFlow) -> PageName.ADD_SHIPPING_ADDRESS
                navigationHelper.shouldShowCompleteProfile(hasMissingRequiredOptIns, currentAuthFlow) ->
                    currentAuthFlow.toPageName()
                navigationHelper.shouldShowCreatePasskeyScreen(currentAuthFlow, currentSignInType, isPasskeySupported) ->
                    PageName.CREATE_PASSKEY
                else -> PageName.SETTINGS
            }

            else -> when {
                // On follow-up pages, the flag stored when the other page was shown prevents a
                // loop. After shipping sets addShippingAddressRequired, finishing complete profile
                // skips the shipping branch and moves on to passkey, success or settings.
                pageName.isCompleteProfilePage() -> when {
                    !addShippingAddressRequired && navigationHelper.shouldShowAddShippingAddress(currentAuthFlow) ->
                        PageName.ADD_SHIPPING_ADDRESS
                    navigationHelper.shouldShowCreatePasskeyScreen(currentAuthFlow, currentSignInType, isPasskeySupported) ->
                        PageName.CREATE_PASSKEY
                    navigationHelper.shouldShowSuccessScreen(currentAuthFlow) -> PageName.SUCCESS
                    else -> PageName.SETTINGS
                }

                pageName == PageName.ADD_SHIPPING_ADDRESS -> when {
                    // This mirrors the complete-profile branch: if complete profile was already
                    // shown in this flow, it is not offered again.
                    !completeProfileRequired &&
                        navigationHelper.shouldShowCompleteProfile(hasMissingRequiredOptIns, currentAuthFlow) ->
                        currentAuthFlow.toPageName()
                    navigationHelper.shouldShowCreatePasskeyScreen(currentAuthFlow, currentSignInType, isPasskeySupported) ->
                        PageName.CREATE_PASSKEY
                    navigationHelper.shouldShowSuccessScreen(currentAuthFlow) -> PageName.SUCCESS
                    else -> PageName.SETTINGS
                }

                // The passkey pages end the chain.
                pageName == PageName.CREATE_PASSKEY || pageName == PageName.CREATE_PASSKEY_ERROR ||
                    pageName == PageName.CREATE_PASSKEY_SUCCESS ->
                    if (navigationHelper.shouldShowSuccessScreen(currentAuthFlow)) PageName.SUCCESS else PageName.SETTINGS

                else -> PageName.UNKNOWN
            }
        }
        // SETTINGS, UNKNOWN, and any page name without a screen here close the flow with the
        // AUTOMATIC reason.
        when (nextPageName) {
            PageName.ADD_SHIPPING_ADDRESS -> {
                // The flag is set before the screen opens, so the next call from the
                // complete-profile page skips shipping.
                stateMachine.addShippingAddressRequired = true
                navigator.replace(AddShippingAddressScreen())
            }

            PageName.COMPLETE_PROFILE_ADHOC, PageName.COMPLETE_PROFILE_LOGIN,
            PageName.COMPLETE_PROFILE_CREATE -> {
                // The flag is set so that a later call from the shipping page does not offer
                // complete profile again.
                stateMachine.completeProfileRequired = true
                // Gets the flow already merged above, not just the argument.
                navigator.replace(CompleteProfileScreen(stateMachine.authFlow))
            }

            PageName.CREATE_PASSKEY -> navigator.replace(CreatePasskeyScreen())
            PageName.SUCCESS -> navigator.replace(SuccessScreen())
            else -> close(PlatformNavigation.CloseReason.AUTOMATIC)
        }
    }

    /**
     * replace drops the current screen so back skips it, while push keeps it. Only the context's
     * id reaches the screen.
     */
    fun showOneTimeCode(email: String, context: OneTimeCodeAuthContext, replace: Boolean) {
        val screen = OneTimeCodePasswordlessScreen(context.id, email)
        if (replace) {
            navigator.replace(screen)
        } else {
            navigator.push(screen)
        }
    }

    /** Declining the sibling apps' profiles leads to the screen the flow would have opened on. */
    fun navigateToLogin(from: CrossAppAuthScreen) {
        // The screen that is opened comes from the initial screen stored on the cross-app screen,
        // mapped through the remote config.
        navigator.replace(from.initialScreen.initialComposeScreen(remoteConfigDataSource))
    }

    fun navigateToLoginWithPassword(email: String) {
        navigator.push(LoginWithPasswordScreen(email))
    }

    fun navigateToCreateProfile() {
        navigator.push(CreateProfileOptionsScreen())
    }

    /** The "what's included" link of [viewModel]'s page: the click is tracked there, then the screen opens. */
    fun openWhatsIncludedScreen(viewModel: SimpleEventDispatcherViewModel) {
        // The click is tracked before the push.
        viewModel.trackClickLocation(ClickLocation.WHATS_INCLUDED_LINK)
        navigator.push(WhatsIncludedScreen())
    }

    fun navigateToForgotPasswordSuccess(email: String) {
        navigator.replace(ForgotPasswordSuccessScreen(email))
    }

    fun navigateToContactSupport() {
        // Opened by the platform, outside the navigator's stack.
        platformNavigation.openUrl(SharedIdentitySDK.gpmHelper.buildGpmUrl(GpmPathSegmentsAction(3)))
    }

    fun openUrl(url: String) {
        platformNavigation.openUrl(url)
    }

    fun handleBackPress() {
        // pop returns false when the stack has nothing to go back to, and only then does the host
        // close the flow with the BACK_BUTTON reason.
        if (navigator.pop().not()) {
            platformNavigation.onClose(PlatformNavigation.CloseReason.BACK_BUTTON)
        }
    }
}
