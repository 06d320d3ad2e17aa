/*
 * Drives the identity SDK's sign-in, refresh, profile sync and sign-out paths end to end against
 * an IdentityServer that setUp starts for each test with one seeded account. setUp starts
 * mParticle and LaunchDarkly, calls start on Environment.Local, and only then repoints
 * IdentityApiConfig.baseUrl at the server and swaps the encrypted settings binding, since both
 * change what start set up. Tests reach repositories and APIs through getKoin() and check both
 * what SharedIdentitySDK reports and what the server logged. tearDown closes the server and the
 * Koin application, so each test builds a new graph.
 */
package com.cylara.identity

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.cylara.identity.android.analytics.AndroidEventLogger
import com.cylara.identity.android.analytics.IdentityHandler
import com.cylara.identity.android.config.AndroidRemoteConfigProvider
import com.cylara.identity.coordinators.AuthenticationState
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.log.CrashReporterInterface
import com.cylara.identity.model.AppleAuthenticationConfig
import com.cylara.identity.model.AuthenticationConfig
import com.cylara.identity.model.BrandConfig
import com.cylara.identity.model.GoogleAuthenticationConfig
import com.cylara.identity.model.OAuthAuthenticationConfig
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.api.OAuthAPI
import com.cylara.identity.network.api.SessionApi
import com.cylara.identity.network.api.model.Environment
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.api.NetworkResult as ApiNetworkResult
import com.cylara.identity.network.responses.IdmServerErrorType
import com.cylara.identity.repository.OAuthRepository
import com.cylara.identity.repository.SessionRepository
import com.cylara.stubs.identity.IdentityServer
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.networking.DomainMapping
import com.mparticle.networking.NetworkOptions
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The SDK's sign-in jobs against the identity stand-in: the host starts mParticle and
 * LaunchDarkly, then the SDK on Environment.Local with its base URL on the stand-in's port.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Robolectric's application context, shared by mParticle, LaunchDarkly, the SDK and the
     * preferences; LDClient.init needs it cast to Application.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Assigned in setUp, so each test gets a new server with its own accounts, issued codes and
     * request log.
     */
    private lateinit var server: IdentityServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; port() and baseUrl() then report the chosen
        // one, which the mParticle mappings and the SDK base URL are built from.
        server = IdentityServer.start(0)
        // The account every test signs in with; the first name comes back in the profile, which
        // the profile sync test checks as Ann.
        server.addAccount(EMAIL, PASSWORD, "Ann", "Lee")

        // mParticle's own endpoints also point at this machine, so nothing leaves it.
        val local = "localhost:${server.port()}"
        MParticle.start(
            MParticleOptions.builder(context)
                .credentials("test-key", "test-secret")
                .networkOptions(
                    NetworkOptions.builder()
                        .addDomainMapping(DomainMapping.configMapping(local).build())
                        .addDomainMapping(DomainMapping.identityMapping(local).build())
                        .addDomainMapping(DomainMapping.eventsMapping(local).build())
                        .addDomainMapping(DomainMapping.audienceMapping(local).build())
                        .build()
                )
                .build()
        )
        // The last argument is how long init waits for the first flag fetch; 0 returns at once, so
        // setUp doesn't block on flags.
        LDClient.init(
            context as Application,
            LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Disabled).mobileKey("test-key").build(),
            IdentityHandler.LDIdentity.createContext("test", "Test"),
            0
        )

        // Brand Test with Google, Apple and OAuth settings; the crash reporter drops every
        // breadcrumb.
        start(
            context = context,
            environment = Environment.Local,
            config = BrandConfig(brandName = "Test"),
            authenticationConfig = AuthenticationConfig(
                googleConfig = GoogleAuthenticationConfig(clientId = "test"),
                appleConfig = AppleAuthenticationConfig(),
                oAuthConfig = OAuthAuthenticationConfig()
            ),
            eventLogger = AndroidEventLogger(),
            remoteConfigProvider = AndroidRemoteConfigProvider(),
            crashReporter = object : CrashReporterInterface {
                override fun log(breadCrumb: String) {}
            },
        )
        // Set after start, so it replaces the base URL start configured; every path checked below
        // is under this URL.
        IdentityApiConfig.baseUrl.value = server.baseUrl()
        // Robolectric has no Android keystore: plain preferences stand in for the encrypted store.
        getKoin().loadModules(
            listOf(module {
                // The qualifier must match the binding it replaces, and allowOverride lets the
                // module replace it instead of failing on the duplicate definition.
                single<Settings>(named("encryptedSettings")) {
                    SharedPreferencesSettings.Factory(context).create("IDM_SDK_SETTINGS_ENCRYPTED_V4")
                }
            }),
            allowOverride = true
        )
    }

    @After
    fun tearDown() {
        server.close()
        // koinApplication is the SDK's global; closing and nulling it keeps this test's graph and
        // stored state out of the next test's start.
        koinApplication?.close()
        koinApplication = null
    }

    /**
     * Password sign-in through OAuthRepository, blocking until the result; the defaults are the
     * seeded account, and tests override one argument to get each failure.
     */
    private fun login(email: String = EMAIL, password: String = PASSWORD) = runBlocking {
        getKoin().get<OAuthRepository>().login(email, password, EventParams.DEFAULT, emptyList())
    }

    @Test
    fun passwordSignInRunsPkceAndStoresTheTokens() {
        assertFalse(SharedIdentitySDK.isLoggedIn())

        val result = login()

        // result.toString() is the failure message, so a failing run shows what the repository
        // returned.
        assertTrue(result.toString(), result is NetworkResult.Success)
        assertEquals(EMAIL, (result as NetworkResult.Success).data.body.profile.email)
        assertTrue(SharedIdentitySDK.isLoggedIn())
        assertNotNull(SharedIdentitySDK.getAccessToken())
        // lastRequest is the most recent call the server logged on that path; the username travels
        // in a header.
        val authorize = server.lastRequest("api/oauth2/authorize")
        assertEquals(listOf(EMAIL), authorize.headers["x-idm-username"])
        // PKCE: the challenge goes with authorize and the verifier with the code exchange, and the
        // server accepts the code only if the verifier hashes to the challenge.
        assertTrue(authorize.body.contains("code_challenge_method=S256"))
        assertTrue(server.lastRequest("api/oauth2/access_token").body.contains("code_verifier="))
    }

    @Test
    fun crossAppTokenIsTheRefreshTokenAnotherAppRedeems() = runBlocking {
        assertNull(SharedIdentitySDK.getCrossAppToken())
        login()

        val token = SharedIdentitySDK.getCrossAppToken()

        assertNotNull(token)
        // Redeeming the token through OAuthAPI, as another app would, shows that it is a live
        // refresh token.
        assertTrue(getKoin().get<OAuthAPI>().refreshAccessToken(token!!) is ApiNetworkResult.Success)
    }

    @Test
    fun wrongPasswordAndUnknownEmailAreClassifiedAndStoreNothing() {
        // Each failure comes back as an Error result, not an exception; the casts below would
        // throw ClassCastException if either succeeded.
        val wrong = login(password = "not-the-password")
        val unknown = login(email = "nobody@example.test")

        assertEquals(IdmServerErrorType.AuthenticationFailed, (wrong as NetworkResult.Error).error.errorType)
        assertEquals(IdmServerErrorType.ProfileNotFound, (unknown as NetworkResult.Error).error.errorType)
        // Neither failure leaves a session behind.
        assertFalse(SharedIdentitySDK.isLoggedIn())
    }

    @Test
    fun oneTimeCodeSignsInAndAnInvalidCodeDoesNot() = runBlocking {
        val sessionApi = getKoin().get<SessionApi>()
        val sessions = getKoin().get<SessionRepository>()
        assertTrue(sessionApi.requestOneTimeCode(EMAIL, OTCReason.AUTHENTICATION, RequestOverrides()) is ApiNetworkResult.Success)
        // The server records the last code it issued for an address, so the test reads the real
        // code directly.
        val code = server.lastOneTimeCode(EMAIL)
        // Choosing between two fixed values guarantees a code that differs from the issued one.
        val wrongCode = if (code == "000000") "111111" else "000000"

        // The wrong code is tried first, so the not-logged-in check can't pass on an existing
        // session, and the issued code must still work after a failed attempt.
        val invalid = sessions.createSessionWithCode(EMAIL, wrongCode, EventParams.DEFAULT, arrayListOf())
        assertTrue(invalid.toString(), invalid is NetworkResult.Error)
        assertFalse(SharedIdentitySDK.isLoggedIn())

        val valid = sessions.createSessionWithCode(EMAIL, code, EventParams.DEFAULT, arrayListOf())
        assertTrue(valid.toString(), valid is NetworkResult.Success)
        // The session is exchanged for OAuth tokens, which are stored.
        assertTrue(SharedIdentitySDK.isLoggedIn())
        assertNotNull(SharedIdentitySDK.getCrossAppToken())
    }

    @Test
    fun oneTimeCodeForAnUnknownEmailIsRefused() = runBlocking {
        val result = getKoin().get<SessionApi>()
            .requestOneTimeCode("nobody@example.test", OTCReason.AUTHENTICATION, RequestOverrides())

        assertTrue(result is ApiNetworkResult.Error)
        // A refused address gets no code issued, so the server has none recorded for it.
        assertNull(server.lastOneTimeCode("nobody@example.test"))
    }

    @Test
    fun refreshExchangesAnExpiredAccessTokenAndFetchesTheProfile() = runBlocking {
        // Tokens issued at login live one second; raising the lifetime before refreshing lets the
        // new token outlast the test, and the 1.5 s sleep lets the first one expire.
        server.setAccessTokenLifetimeSeconds(1)
        login()
        val before = SharedIdentitySDK.getAccessToken()
        server.setAccessTokenLifetimeSeconds(3600)
        Thread.sleep(1500)

        val result = SharedIdentitySDK.refreshSession()

        assertTrue(result.toString(), result is NetworkResult.Success<*>)
        // A different access token shows the refresh really replaced the stored one.
        assertNotEquals(before, SharedIdentitySDK.getAccessToken())
        // requests() is every call the server logged; a refresh_token grant must be among them,
        // besides login's code exchange.
        assertNotNull(server.requests().firstOrNull { it.path == "api/oauth2/access_token" && it.body.contains("grant_type=refresh_token") })
    }

    @Test
    fun refreshWithAnExpiredRefreshTokenFails() = runBlocking {
        // With every token living one second, the refresh token has also expired after the sleep.
        server.setTokenLifetimeSeconds(1)
        login()
        Thread.sleep(1500)

        val result = SharedIdentitySDK.refreshSession()

        // Only "not Success" is asserted; the kind of failure isn't pinned down.
        assertFalse(result.toString(), result is NetworkResult.Success<*>)
    }

    @Test
    fun signOutClearsTheStoredSessionAndRevokesTheTokens() = runBlocking {
        login()
        // Read before sign-out, because getCrossAppToken returns null afterwards.
        val refreshToken = SharedIdentitySDK.getCrossAppToken()
        assertNotNull(refreshToken)

        getKoin().get<SessionRepository>().signOut(SignOutEventParams.DEFAULT)

        assertFalse(SharedIdentitySDK.isLoggedIn())
        assertNull(SharedIdentitySDK.getAccessToken())
        assertNull(SharedIdentitySDK.getCrossAppToken())
        // The revocations run in the SDK's scope; wait for them, then the refresh token is dead.
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 50 ms until the server has logged at least two revoke calls or five seconds
        // pass; at the deadline it falls through, so a slow revoke fails the refresh assert
        // instead of hanging.
        while (server.requests().count { it.path == "api/oauth2/token/revoke" } < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // The revoked refresh token is now rejected by the token endpoint.
        assertTrue(getKoin().get<OAuthAPI>().refreshAccessToken(refreshToken!!) is ApiNetworkResult.Error)
    }

    @Test
    fun passwordSignInReportsAuthenticatedWithTheProfileAndSignOutUnauthenticated() = runBlocking {
        assertEquals(AuthenticationState.Unauthenticated, SharedIdentitySDK.authenticationState.value)

        // Signs in through EmailAuthCoordinator, which this test expects to publish Authenticated
        // with the profile.
        getKoin().get<EmailAuthCoordinator>().login(EMAIL, PASSWORD, EventParams.DEFAULT, arrayListOf())

        val signedIn = SharedIdentitySDK.authenticationState.value
        assertTrue(signedIn.toString(), signedIn is AuthenticationState.Authenticated)
        assertEquals(EMAIL, (signedIn as AuthenticationState.Authenticated).profile.email)
        assertTrue(SharedIdentitySDK.isLoggedIn())

        // The SDK-level signOut must reset the published state as well as the stored tokens.
        SharedIdentitySDK.signOut(SignOutEventParams.DEFAULT)

        assertEquals(AuthenticationState.Unauthenticated, SharedIdentitySDK.authenticationState.value)
        assertFalse(SharedIdentitySDK.isLoggedIn())
        assertNull(SharedIdentitySDK.getAccessToken())
        assertNull(SharedIdentitySDK.getCrossAppToken())
        // The stored profile is cleared too.
        assertNull(getKoin().get<SharedSettingsHelper>().profile)
    }

    @Test
    fun profileSyncFetchesAndStoresTheSignedInProfile() = runBlocking {
        login()

        // syncUserProfile both returns the new state and publishes it, which the equality with
        // authenticationState checks.
        val state = SharedIdentitySDK.syncUserProfile(EventParams.DEFAULT)

        assertTrue(state.toString(), state is AuthenticationState.Authenticated)
        assertEquals("Ann", (state as AuthenticationState.Authenticated).profile.firstName)
        assertEquals(state, SharedIdentitySDK.authenticationState.value)
        assertEquals(EMAIL, getKoin().get<SharedSettingsHelper>().profile?.email)
        // The profile is fetched with a GET.
        assertEquals("GET", server.lastRequest("api/profile").method)
    }

    @Test
    fun profileSyncWithRevokedTokensSignsOut() = runBlocking {
        login()
        // The server invalidates the tokens while the device still holds them, so the next profile
        // fetch is rejected.
        server.revokeAll(EMAIL)

        val state = SharedIdentitySDK.syncUserProfile(EventParams.DEFAULT)

        // A 401 from the profile fetch clears the stored session.
        assertEquals(AuthenticationState.Error("Invalid token"), state)
        // The returned state is Error with the server's message, but the published state falls
        // back to Unauthenticated.
        assertEquals(AuthenticationState.Unauthenticated, SharedIdentitySDK.authenticationState.value)
        assertFalse(SharedIdentitySDK.isLoggedIn())
        assertNull(getKoin().get<SharedSettingsHelper>().profile)
    }

    @Test
    fun signOutAfterACodeSignInLogsTheSessionOut() = runBlocking {
        getKoin().get<SessionApi>().requestOneTimeCode(EMAIL, OTCReason.AUTHENTICATION, RequestOverrides())
        getKoin().get<SessionRepository>()
            .createSessionWithCode(EMAIL, server.lastOneTimeCode(EMAIL), EventParams.DEFAULT, arrayListOf())
        // The stored session id is the session token that validate and logout take.
        val sessionToken = getKoin().get<SharedSettingsHelper>().sessionId
        // Validating before sign-out shows that the later failure comes from the logout.
        assertTrue(getKoin().get<SessionApi>().validate(sessionToken, RequestOverrides()) is ApiNetworkResult.Success)

        SharedIdentitySDK.signOut(SignOutEventParams.DEFAULT)

        assertFalse(SharedIdentitySDK.isLoggedIn())
        // The logout runs in the SDK's scope; wait for it. It carries the session token, not the user id.
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 50 ms for up to five seconds, then asserts regardless.
        while (server.requests().none { it.path == "api/sessions/logout" } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        // The header holds exactly the one session token.
        assertEquals(listOf(sessionToken), server.lastRequest("api/sessions/logout").headers["session-token"])
        assertTrue(getKoin().get<SessionApi>().validate(sessionToken, RequestOverrides()) is ApiNetworkResult.Error)
    }

    /**
     * Shared by the seeded account and every sign-in.
     */
    private companion object {
        const val EMAIL = "ann@example.test"
        const val PASSWORD = "correct-horse"
    }
}
