/*
 * Handles Google and Apple sign-in by passing the token, the current analytics parameters and the
 * pending opt-in keys to the auth coordinator, on a coroutine scope set by the owner. The scope
 * and dispatcher fields start null, and both must be assigned before either continueWith call.
 * Outcomes and injected errors travel through the coordinator's flows and event streams, not
 * through return values.
 */
package com.cylara.identity.viewmodels.base

import com.cylara.identity.IdentityMobileConfig
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.auth.ThirdPartyAuthCoordinator
import com.cylara.identity.coordinators.auth.ThirdPartyAuthError
import com.cylara.identity.ext.getPendingOptInKeys
import com.cylara.identity.jwtClaims
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive

class DefaultAlternativeAuthenticationViewModel(
    internal val pageName: PageName,
    private val thirdPartyAuthCoordinator: ThirdPartyAuthCoordinator,
    internal val remoteConfig: RemoteConfigDataSource,
    private val optInsViewModel: OptInsViewModel?,
    ): AlternativeAuthenticationViewModel {


    /**
     * Public and mutable so the owning view model can attach and detach them; null means not
     * attached.
     */
    var scope: CoroutineScope? = null
    var dispatcher: SimpleEventDispatcherViewModel? = null

    /**
     * Each provider's flow carries its sign-in's outcome, the signed-in profile or the error; the
     * two observe methods only name them.
     */
    override fun observeSignInSuccess() = thirdPartyAuthCoordinator.appleFlow

    override fun observeSignInError() = thirdPartyAuthCoordinator.googleFlow

    /**
     * Like the other flags, computed once on first read and cached for this instance, so later
     * config changes are not seen.
     */
    override val isNativeAuthEnabled: Boolean by lazy(AlternativeAuthFlagSupplier(this, 4))

    override fun emitUnknownAuthError() {
        thirdPartyAuthCoordinator.googleEvents.tryEmit(
            State.Error(
               ThirdPartyAuthError.UnknownError
            ))
    }

    /**
     * A null message becomes UnknownError, and any other message is wrapped in GotAnException. The
     * result of tryEmit is not checked.
     */
    override fun emitAuthError(errorMessage: String?) {
        thirdPartyAuthCoordinator.appleEvents.tryEmit(
            State.Error(
                errorMessage?.let { ThirdPartyAuthError.GotAnException(it) } ?: ThirdPartyAuthError.UnknownError
            ))
    }

    override val isGoogleEnabled: Boolean by lazy(AlternativeAuthFlagSupplier(this, 1))

    /**
     * A missing scope throws right at the call. A missing dispatcher throws only inside the
     * launched coroutine, after this method has returned.
     */
    override fun continueWithGoogle(idToken: String, authCode: String?) {
        val scope = scope
            ?: throw IllegalArgumentException("You need to call `.onAttachAlternativeAuthentication()` first")

        scope.launch {
            val clientId = IdentityMobileConfig.getAuthenticationConfig()?.googleConfig?.clientId ?: ""
            val eventParams = dispatcher?.analyticsDispatcher?.getCurrentParams()
                ?: throw IllegalArgumentException("You need to call `.onAttachAlternativeAuthentication()` first")
            val pendingOptInKeys = optInsViewModel.getPendingOptInKeys()
            // A null authCode is sent as an empty access token. The email is read from the ID
            // token, or is empty if the token has no readable string email claim.
            thirdPartyAuthCoordinator.continueWithGoogle(idToken = idToken, accessToken = authCode.orEmpty(), email = googleEmail(idToken), eventParams = eventParams, extraProperties = pendingOptInKeys)
        }
    }

    /** The e-mail that the Google ID token names (its "email" claim), shown where a profile is to be created. */
    private fun googleEmail(idToken: String): String = (jwtClaims(idToken)?.get("email") as? JsonPrimitive)?.content.orEmpty()

    override val isAppleEnabled: Boolean by lazy(AlternativeAuthFlagSupplier(this, 0))

    /**
     * Example: Google on and Apple off gives true; both off gives false, whatever native sign-in
     * is.
     */
    val isAnyAlternativeAuthEnabled: Boolean by lazy { isGoogleEnabled || isAppleEnabled }

    /**
     * With Google on and native sign-in off this is true; turning native sign-in on makes it
     * false.
     */
    val isOnlyAlternativeAuthEnabled: Boolean by lazy { isAnyAlternativeAuthEnabled && !isNativeAuthEnabled }

    override fun continueWithApple(idToken: String, authCode: String?) {
        val scope = scope
            ?: throw IllegalArgumentException("You need to call `.onAttachAlternativeAuthentication()` first")

        scope.launch {
            val eventParams = dispatcher?.analyticsDispatcher?.getCurrentParams()
                ?: throw IllegalArgumentException("You need to call `.onAttachAlternativeAuthentication()` first")
            val pendingOptInKeys = optInsViewModel.getPendingOptInKeys()
            // Sends an empty email and passes the pending opt-in keys as metadata, where the
            // Google call uses extraProperties.
            thirdPartyAuthCoordinator.continueWithApple(idToken = idToken, email = "", eventParams = eventParams, metadata = pendingOptInKeys)
        }
    }
}
