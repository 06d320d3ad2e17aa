/*
 * Runs AuthRepositoryImpl against an IdentityServer started for each test, passing the server's
 * base URL through the identity.base.url system property. setUp installs FakeAndroidKeyStore and
 * seeds the account before any repository exists. The test then initializes the repository, signs
 * in through the SDK's EmailAuthCoordinator from the Koin graph, and waits for isLoggedIn to flip
 * each way. tearDown cancels the repository's scope, stops the server, clears the property and
 * closes the SDK's Koin application, so the next test starts without it.
 */
package com.cylara.news.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.getKoin
import com.cylara.identity.koinApplication
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.utils.MarketUtils
import com.cylara.stubs.identity.IdentityServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The host's side of sign-in: AuthRepositoryImpl starts the SDK on Environment.Local (the
 * development storage's identity base URL points at the identity stand-in), a password sign-in
 * shows up as logged in with an access token, and clearSession signs out again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthRepositoryImplTest.MarketApplication::class)
class AuthRepositoryImplTest {

    /** AuthRepositoryImpl reads the market from the application. */
    class MarketApplication : Application(), MarketUtils {
        /**
         * Fixed market answers: a debug NBC build in English, not RSN, Telemundo or tablet.
         */
        override fun getFlavor() = "test"
        override fun getLanguage() = "en"
        override fun getVersionName() = "test"
        override fun isDebug() = true
        override fun isNBC() = true
        override fun isRsnMarket() = false
        override fun isTablet() = false
        override fun isTelemundo() = false
    }

    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failing child from cancelling the rest; Default runs the
     * repository's work off the test thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private lateinit var server: IdentityServer

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        server = IdentityServer.start(0)
        server.addAccount(EMAIL, PASSWORD, "Ann", "Lee")
        // Set before the repository is built; the assert after initialize shows the SDK ended up
        // with this URL.
        System.setProperty("identity.base.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        // The scope is cancelled first, so the repository's collectors stop before the server goes
        // away.
        scope.cancel()
        server.close()
        System.clearProperty("identity.base.url")
        koinApplication?.close()
        koinApplication = null
    }

    @Test
    fun signInIsReportedAndClearSessionSignsOut() = runBlocking {
        val repository = AuthRepositoryImpl(application, DevSharedPreferenceStorage(application), scope)

        repository.initialize()
        assertEquals(server.baseUrl(), IdentityApiConfig.baseUrl.value)
        assertNull(repository.getAccessToken())

        getKoin().get<EmailAuthCoordinator>().login(EMAIL, PASSWORD, EventParams.DEFAULT, arrayListOf())

        // first { it } suspends until the flow reports true; withTimeout fails the test by
        // throwing if that takes more than five seconds.
        withTimeout(5000) { repository.isLoggedIn().first { it } }
        assertNotNull(repository.getAccessToken())
        // The sign-in went to this server, with the account's email in the username header.
        assertEquals(listOf(EMAIL), server.lastRequest("api/oauth2/authorize").headers["x-idm-username"])

        repository.clearSession()

        // clearSession signs out asynchronously as well, so the test waits for false before
        // checking the token.
        withTimeout(5000) { repository.isLoggedIn().first { !it } }
        assertNull(repository.getAccessToken())
    }

    private companion object {
        const val EMAIL = "ann@example.test"
        const val PASSWORD = "correct-horse"
    }
}
