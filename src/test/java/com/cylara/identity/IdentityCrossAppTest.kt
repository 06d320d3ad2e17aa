package com.cylara.identity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.app.AlertDialog
import com.cylara.identity.android.IdentitySDK
import com.cylara.identity.android.integration.IdentityCrossAppContract
import com.cylara.news.HomeActivity
import com.cylara.news.start.AppRun
import com.cylara.stubs.identity.IdentityServer
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The responder side of cross-app sign-in, from the running app: a sibling app's request reaches
 * HomeActivity; signed in, the app asks the user and answers the sibling with this app's sign-in
 * (or a refusal); signed out, the request is not answered.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityCrossAppTest {

    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun setUp() {
        servers += AppRun.startReturning()
    }

    @After
    fun tearDown() {
        servers.forEach { it.close() }
        AppRun.closeSignInSdk()
    }

    @Test
    fun signedInRequestIsAnsweredWithTheSignInOnContinue() {
        val controller = start()
        signIn()

        val dialog = request(controller)
        assertTrue(shadowOf(dialog).title.toString().startsWith("Sign in to Sibling with your "))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val answer = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Uri.parse("nbc://cross-app-result"), answer.data)
        assertEquals(SIBLING, answer.`package`)
        val result = answer.getParcelableExtra<IdentityCrossAppContract.CrossAppResult>("EXTRA-RESULT-APP-DATA")
        assertEquals(IdentityCrossAppContract.CrossAppResult.Success(SharedIdentitySDK.getCrossAppToken()!!), result)
    }

    @Test
    fun declinedRequestIsAnsweredWithAFailure() {
        val controller = start()
        signIn()

        request(controller).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val answer = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SIBLING, answer.`package`)
        assertEquals(
            IdentityCrossAppContract.CrossAppResult.Failure,
            answer.getParcelableExtra<IdentityCrossAppContract.CrossAppResult>("EXTRA-RESULT-APP-DATA"),
        )
    }

    @Test
    fun signedOutRequestAsksNothing() {
        val controller = start()
        controller.newIntent(requestIntent())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    private fun start(): ActivityController<HomeActivity> {
        val controller = AppRun.launch()
        assertTrue(AppRun.waitUntil { IdentitySDK.isReady })
        return controller
    }

    private fun signIn() {
        AppRun.signIn(EMAIL, PASSWORD)
        assertTrue(IdentitySDK.isAuthenticated())
    }

    /** The sibling's request, delivered to the running app; the dialog it opens. */
    private fun request(controller: ActivityController<HomeActivity>): AlertDialog {
        shadowOf(controller.get()).clearNextStartedActivities()
        controller.newIntent(requestIntent())
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun requestIntent() = Intent(Intent.ACTION_VIEW, Uri.parse("nbc://cross-app-request"))
        .putExtra("EXTRA-REQUEST-APP-DATA", IdentityCrossAppContract.CrossAppMessage(SIBLING, "Sibling"))

    companion object {
        private const val EMAIL = "cross@example.test"
        private const val PASSWORD = "correct-horse-1"
        private const val SIBLING = "com.example.sibling"
        private lateinit var identity: IdentityServer

        @JvmStatic
        @BeforeClass
        fun startIdentity() {
            identity = AppRun.startIdentity()
            identity.addAccount(EMAIL, PASSWORD, "Cara", "Ross")
        }

        @JvmStatic
        @AfterClass
        fun stopIdentity() = AppRun.stopIdentity(identity)
    }
}
