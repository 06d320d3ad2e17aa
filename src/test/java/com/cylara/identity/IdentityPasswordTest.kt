/*
 * Exercises the SDK's password view models, taken from Koin for a given page, against an identity
 * server shared by the class. setUp starts the servers, launches the app and waits for
 * IdentitySDK.isReady before any view model is made. Each test adds its own account with a
 * distinct email. It then drives the view model and polls its state with AppRun.waitWithClock. Its
 * checks read the password the server holds, so a refused change shows as the old password left in
 * place.
 */
package com.cylara.identity

import com.cylara.identity.android.IdentitySDK
import com.cylara.identity.coordinators.auth.EmailAuthCoordinator
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.State
import com.cylara.identity.viewmodels.ForgotPasswordViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithPasswordViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithTokenViewModel
import com.cylara.news.start.AppRun
import com.cylara.stubs.identity.IdentityServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/**
 * The password jobs of the sign-in SDK in the running app (the SDK the host started, its view
 * models from the SDK's own graph, against the identity stand-in): the reset mail, the new
 * password from the mailed link, and changing the password of a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityPasswordTest {

    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun setUp() {
        // Servers start before the launch, and the SDK must be ready before a test asks Koin for a
        // view model.
        servers += AppRun.startReturning()
        AppRun.launch()
        assertTrue(AppRun.waitUntil { IdentitySDK.isReady })
    }

    @After
    fun tearDown() {
        // Settles the app before the servers close and the SDK shuts down.
        AppRun.settle()
        servers.forEach { it.close() }
        AppRun.closeSignInSdk()
    }

    @Test
    fun forgotPasswordMailsTheLinkAndTheLinkSetsANewPasswordAndSignsIn() {
        val email = "reset@example.test"
        identity.addAccount(email, "old-password-1", "Rita", "Moss")

        val forgot = viewModel<ForgotPasswordViewModel>(PageName.FORGOT_PASSWORD)
        // The email is well formed, so validation passes, but no account has it: submit ends in
        // State.Error.
        forgot.setEmail("nobody@example.test")
        assertTrue(AppRun.waitWithClock { forgot.getEmailValidationState().value.isValid })
        forgot.submit()
        assertTrue(AppRun.waitWithClock { forgot.state.value is State.Error<*> })

        forgot.setEmail(email)
        forgot.submit()
        assertTrue(AppRun.waitWithClock { forgot.state.value is State.Success<*> })
        // The server keeps the token and code of the last reset mail to this address.
        val token = identity.lastPasswordResetToken(email)
        assertNotNull(token)
        val code = identity.lastPasswordResetCode(email)

        val reset = viewModel<UpdatePasswordWithTokenViewModel>(PageName.CREATE_NEW_PASSWORD)
        // Token and code as the mailed link would give them.
        reset.setToken(token, code)
        reset.validateToken()
        // "short1" fails the password rules, so the state is not valid.
        reset.validatePassword("short1")
        assertFalse(reset.passwordValidation.value.isValid)
        reset.validatePassword("new-secret-22")
        assertTrue(reset.passwordValidation.value.isValid)
        reset.updatePassword()
        assertTrue(AppRun.waitWithClock { reset.state.value is State.Success<*> })
        // The server now holds the new password, and the reset also signed the user in.
        assertEquals("new-secret-22", identity.passwordOf(email))
        assertTrue(IdentitySDK.isAuthenticated())

        // The link is used up.
        val again = viewModel<UpdatePasswordWithTokenViewModel>(PageName.CREATE_NEW_PASSWORD)
        // Same token and code again: the server refuses them, so the state ends in Error.
        again.setToken(token, code)
        again.validatePassword("another-secret-33")
        again.updatePassword()
        assertTrue(AppRun.waitWithClock { again.state.value is State.Error<*> })
    }

    @Test
    fun signedInUserChangesThePasswordWithTheCurrentOne() {
        val email = "change@example.test"
        identity.addAccount(email, "current-pass-1", "Carl", "Dunn")
        // Signs in straight through the coordinator, blocking until it returns.
        runBlocking { getKoin().get<EmailAuthCoordinator>().login(email, "current-pass-1", EventParams.DEFAULT, arrayListOf()) }
        assertTrue(IdentitySDK.isAuthenticated())

        val change = viewModel<UpdatePasswordWithPasswordViewModel>(PageName.UPDATE_PASSWORD)
        // A wrong current password ends in Error, and the server keeps the old password.
        change.updateOldPassword("wrong-pass-9")
        change.validatePassword("changed-pass-22")
        change.updatePassword()
        assertTrue(AppRun.waitWithClock { change.state.value is State.Error<*> })
        assertEquals("current-pass-1", identity.passwordOf(email))

        change.updateOldPassword("current-pass-1")
        change.validatePassword("changed-pass-22")
        change.updatePassword()
        assertTrue(AppRun.waitWithClock { change.state.value is State.Success<*> })
        assertEquals("changed-pass-22", identity.passwordOf(email))
    }

    /**
     * The page is passed to Koin as the view model's parameter.
     */
    private inline fun <reified T : Any> viewModel(page: PageName): T = getKoin().get { parametersOf(page) }

    companion object {
        /**
         * Started once for the class; each test adds its own account.
         */
        private lateinit var identity: IdentityServer

        @JvmStatic
        @BeforeClass
        fun startIdentity() {
            identity = AppRun.startIdentity()
        }

        @JvmStatic
        @AfterClass
        fun stopIdentity() = AppRun.stopIdentity(identity)
    }
}
