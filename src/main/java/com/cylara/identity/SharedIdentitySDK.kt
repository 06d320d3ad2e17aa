package com.cylara.identity

import co.touchlab.kermit.Logger
import com.cylara.identity.analytics.IdentityAnalytics
import com.cylara.identity.coordinators.AuthenticationState
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.repository.SessionRepository
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The SDK's own entry points, shared by the Android layer (IdentitySDK, IdentityActivity) and the
 * SDK's helpers. Everything here resolves through the SDK's Koin container, so start must have
 * run first (see ensureStarted).
 */
object SharedIdentitySDK : IdentityKoinComponent {

    /**
     * Resolved on first use, so reading logger before start fails inside Koin.
     */
    internal val logger: Logger by inject { parametersOf("IdentitySDK") }

    /**
     * The SDK-owned analytics instance.
     */
    val analytics: IdentityAnalytics by lazy { IdentityAnalytics.defaultInstance }

    /**
     * Builds the URLs of the profile web pages.
     */
    internal val gpmHelper: GPMHelper
        get() = GPMHelper

    /**
     * The user's authentication state as the authentication coordinator keeps it.
     */
    internal val authenticationState: StateFlow<AuthenticationState>
        get() = get<UserAuthenticationCoordinator>().authState

    /**
     * Lets Java callers write SharedIdentitySDK.getInstance() rather than going through INSTANCE.
     */
    @JvmStatic
    fun getInstance(): SharedIdentitySDK = this

    /**
     * True while credentials are stored, whatever the profile fetch currently says.
     */
    fun isLoggedIn(): Boolean = get<SharedSettingsHelper>().isSignedIn()

    /**
     * Same answer as isLoggedIn: stored credentials only, not a fresh profile check.
     */
    fun isUserLoggedIn(): Boolean = isLoggedIn()

    /**
     * The manage profile web page ("my-account") on the GPM host.
     */
    fun getManageProfileUrl(): String = GPMHelper.buildGpmUrl(GpmPathSegmentsAction(1))

    /**
     * Fetches the signed-in user's profile and updates the authentication state from it.
     */
    internal suspend fun syncUserProfile(params: EventParams): AuthenticationState =
        get<UserAuthenticationCoordinator>().fetchProfile(params)

    /**
     * Refreshes the session from the stored tokens: an expired access token is first exchanged
     * through the refresh-token grant, then the profile is fetched with it.
     */
    internal suspend fun refreshSession(): Any? =
        get<SessionRepository>().refreshSession(null, EventParams.DEFAULT)

    /**
     * The stored access token; null while signed out.
     */
    internal fun getAccessToken(): String? =
        get<SharedSettingsHelper>().takeIf { it.isSignedIn() }?.accessToken

    /**
     * Signs out through the email coordinator, which resets the authentication state before the
     * server logout.
     */
    internal suspend fun signOut(params: SignOutEventParams) {
        // Looked up per call, like every dependency here, so nothing is resolved before start has
        // run.
        get<EmailAuthCoordinator>().signOut(params)
    }

    /**
     * The token another app of the group redeems with the refresh grant: the stored refresh token,
     * or null while signed out or when none is stored.
     */
    @JvmStatic
    fun getCrossAppToken(): String? {
        // Signed-in is judged from the access token alone.
        val settings = get<SharedSettingsHelper>()
        // A stored refresh token is withheld while signed out, and a blank one also yields null.
        return settings.refreshToken.takeIf { settings.isSignedIn() && !it.isNullOrBlank() }
    }
}
