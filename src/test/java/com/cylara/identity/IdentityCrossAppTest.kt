package com.cylara.identity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.android.integration.IdentityArgs
import com.cylara.identity.android.integration.IdentityContract
import com.cylara.identity.android.integration.IdentityResult
import com.cylara.identity.config.CrossAppInfo
import com.cylara.identity.network.IdmMobileStorage
import com.cylara.identity.network.api.model.Environment
import org.robolectric.Robolectric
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
 * Cross-app sign-in from the running app. The responder side: a sibling app's request reaches
 * HomeActivity; signed in, the app asks the user and answers the sibling with this app's sign-in
 * (or a refusal); signed out, the request is not answered. The asking side: signed out, sign-in
 * opens on the profile a sibling app exposes and signs in with the token the sibling answers.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityCrossAppTest {

    /**
     * Filled in setUp and closed in tearDown, once per test.
     */
    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun setUp() {
        // Whatever AppRun.startReturning gives back is kept so tearDown can close it.
        servers += AppRun.startReturning()
    }

    @After
    fun tearDown() {
        // AppRun.settle comes first, then the servers close, then the sign-in SDK.
        AppRun.settle()
        servers.forEach { it.close() }
        AppRun.closeSignInSdk()
    }

    @Test
    fun signedInRequestIsAnsweredWithTheSignInOnContinue() {
        val controller = start()
        // Signed in first: a signed-out request gets no dialog, as signedOutRequestAsksNothing
        // checks.
        signIn()

        val dialog = request(controller)
        // The title ends with the sibling's name "Sibling" that requestIntent puts in its
        // CrossAppMessage.
        assertTrue(shadowOf(dialog).title.toString().startsWith("Sign in to Sibling with your "))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The click handler runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        // request() cleared the started activities first, so this is the answer, not an activity
        // launched while signing in.
        val answer = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Uri.parse("nbc://cross-app-result"), answer.data)
        assertEquals(SIBLING, answer.`package`)
        val result = answer.getParcelableExtra<IdentityCrossAppContract.CrossAppResult>("EXTRA-RESULT-APP-DATA")
        // The answer carries the very token SharedIdentitySDK hands out.
        assertEquals(IdentityCrossAppContract.CrossAppResult.Success(SharedIdentitySDK.getCrossAppToken()!!), result)
    }

    @Test
    fun declinedRequestIsAnsweredWithAFailure() {
        val controller = start()
        signIn()

        // Negative means declined; the answer still goes to the sibling package.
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
        // No signIn here.
        controller.newIntent(requestIntent())
        // Lets 500 ms of clock pass, so that a dialog or answer posted with a delay would show up
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun signInWithASiblingAppsProfile() {
        val home = start()
        // The sibling app is signed in to the account: it holds a token and its provider lists the profile.
        signIn()
        // The token is kept before the settings are cleared; the sibling's answer below sends it
        // back.
        val token = SharedIdentitySDK.getCrossAppToken()!!
        // Clearing the shared settings signs this app out while the token stays in a local.
        getKoin().get<SharedSettingsHelper>().clear()
        // Lists SIBLING as a known cross app for the Local environment; the other two fields are
        // empty.
        getKoin().get<IdmMobileStorage>().saveCrossApps(Environment.Local, listOf(CrossAppInfo("", SIBLING, "")))
        // Registers the provider under the authority "$SIBLING.provider".
        Robolectric.buildContentProvider(SiblingSessions::class.java).create("$SIBLING.provider")

        val controller = Robolectric.buildActivity(IdentityActivity::class.java, IdentityContract().createIntent(home.get(), IdentityArgs())).setup()
        val activity = controller.get()
        // The profile screen shows the email that SiblingSessions returns.
        assertTrue(AppRun.waitWithClock { "Sign in with your existing profile" in labels() && EMAIL in labels() })
        tap("Confirm")
        tap("Continue")

        // Confirm and Continue send the request to the sibling package.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("nbc://cross-app-request"), request.data)
        assertEquals(SIBLING, request.`package`)
        // Plays the sibling's reply: a result intent delivered to IdentityActivity with the saved
        // token.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("nbc://cross-app-result"))
            .putExtra("EXTRA-RESULT-APP-DATA", IdentityCrossAppContract.CrossAppResult.Success(token)))

        // On failure the message shows the screen labels and the last three server requests.
        assertTrue("${labels()} ${identity.requests().takeLast(3)}", AppRun.waitWithClock { shadowOf(activity).resultCode == Activity.RESULT_OK && activity.isFinishing })
        val result = shadowOf(activity).resultIntent.getParcelableExtra<IdentityResult>(IdentityContract.EXTRA_IDENTITY_RESULT)
        // The email comes from the server's account, the same one SiblingSessions lists.
        assertEquals(EMAIL, (result as IdentityResult.Authenticated).email)
        assertTrue(SharedIdentitySDK.isLoggedIn())
        controller.pause().stop().destroy()
    }

    /**
     * The labels of every compose node on screen, in one flat list.
     */
    private fun labels() = AppRun.composeNodes().flatMap { AppRun.labels(it) }

    /** Taps the clickable node that shows [text]. */
    private fun tap(text: String) {
        // Waits for the text to appear before looking for it.
        assertTrue(AppRun.waitWithClock { AppRun.composeNodes().any { text in AppRun.labels(it) } })
        var node = AppRun.composeNodes().first { text in AppRun.labels(it) }
        // Walks up from the labelled node to the nearest ancestor with an OnClick action; with
        // none, parent!! throws at the root.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // The condition is never true, so this only lets the clock run to its 300 limit.
        AppRun.waitWithClock(300) { false }
    }

    /** A sibling app's session provider: its signed-in profile. */
    class SiblingSessions : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query with one row, whatever the uri or selection: SIBLING, EMAIL, a name
         * and auth_time 1.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("app_package", "email", "name", "auth_time")).apply { addRow(arrayOf(SIBLING, EMAIL, "Cara Ross", 1L)) }
        override fun getType(uri: Uri): String? = null
        /**
         * Writes change nothing: insert gives no uri, delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private fun start(): ActivityController<HomeActivity> {
        val controller = AppRun.launch()
        // The SDK is set up asynchronously after launch; tests wait for it before using it.
        assertTrue(AppRun.waitUntil { IdentitySDK.isReady })
        return controller
    }

    private fun signIn() {
        // Signs in with the account that startIdentity added.
        AppRun.signIn(EMAIL, PASSWORD)
        assertTrue(IdentitySDK.isAuthenticated())
    }

    /** The sibling's request, delivered to the running app; the dialog it opens. */
    private fun request(controller: ActivityController<HomeActivity>): AlertDialog {
        // Clears earlier launches so the caller's nextStartedActivity is the answer to this
        // request.
        shadowOf(controller.get()).clearNextStartedActivities()
        controller.newIntent(requestIntent())
        // Waits until the dialog is showing, then returns it as an AlertDialog.
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun requestIntent() = Intent(Intent.ACTION_VIEW, Uri.parse("nbc://cross-app-request"))
        .putExtra("EXTRA-REQUEST-APP-DATA", IdentityCrossAppContract.CrossAppMessage(SIBLING, "Sibling"))

    companion object {
        private const val EMAIL = "cross@example.test"
        private const val PASSWORD = "correct-horse-1"
        private const val SIBLING = "com.example.sibling"
        // Shared by all tests of the class; set in startIdentity.
        private lateinit var identity: IdentityServer

        @JvmStatic
        @BeforeClass
        fun startIdentity() {
            identity = AppRun.startIdentity()
            // One account for the whole class, signed in by signIn() and listed by
            // SiblingSessions.
            identity.addAccount(EMAIL, PASSWORD, "Cara", "Ross")
        }

        @JvmStatic
        @AfterClass
        fun stopIdentity() = AppRun.stopIdentity(identity)
    }
}
