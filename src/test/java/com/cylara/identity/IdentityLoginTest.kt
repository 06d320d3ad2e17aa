/*
 * Drives the sign-in SDK's flows end to end under Robolectric. Each test opens HomeActivity's
 * fifth tab, taps its sign-in prompt, builds the IdentityActivity from the intent the tab started,
 * and works its Compose screens through semantics actions found by test tag or by text. The
 * helpers at the bottom read the screens (nodes, texts, node, field) and act on them (click, type,
 * clickText), each retrying under AppRun.waitWithClock until the UI catches up. Remote flags are
 * written straight into the running LaunchDarkly client's flag map and removed again in tearDown.
 * One IdentityServer serves the whole class, so a test that deletes the shared account restores
 * it.
 */
package com.cylara.identity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.cylara.identity.android.IdentitySDK
import com.cylara.identity.android.activity.IdentityActivity
import com.cylara.identity.android.integration.IdentityArgs
import com.cylara.identity.android.integration.IdentityContract
import com.cylara.identity.android.integration.IdentityResult
import com.cylara.identity.model.IdentityFlow
import com.cylara.identity.mparticle.params.SignOutType
import com.cylara.news.HomeActivity
import com.cylara.news.start.AppRun
import com.cylara.stubs.device.CredentialDevice
import com.cylara.stubs.identity.IdentityServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.launchdarkly.sdk.android.LDClient
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Signing in from the running app: the Account tab's "Sign in or create account" opens the SDK's
 * IdentityActivity as the host opens it (IdentityContract), the user fills in the sign-in form
 * against the identity stand-in (or answers with the device's Google account or passkey, the
 * credential stand-in), and the answer comes back to the tab as an IdentityResult.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityLoginTest {

    /**
     * What AppRun.startReturning hands back for each test; tearDown closes every entry after the
     * activities are destroyed.
     */
    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun setUp() {
        // Runs before each test so every app launch starts as a returning user.
        servers += AppRun.startReturning()
        // Clears any Google account or passkey a previous test left on the credential device,
        // because passkey and Google tests depend on what the device offers.
        CredentialDevice.reset()
    }

    /**
     * Keys written by remoteFlag during this test; only these are removed afterwards, so flags the
     * client was served itself stay in place.
     */
    private val flagsSet = mutableListOf<String>()
    /**
     * Every IdentityActivity controller built by a test or helper, so tearDown can destroy each
     * one whichever path opened it.
     */
    private val opened = mutableListOf<ActivityController<IdentityActivity>>()

    @After
    fun tearDown() {
        // Lets pending work finish before flags are removed and servers close, so late callbacks
        // don't run against a torn-down app.
        AppRun.settle()
        if (flagsSet.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val flags = LDClient::class.java.getDeclaredField("flags").apply { isAccessible = true }.get(LDClient.get()) as MutableMap<String, Any>
            flagsSet.forEach { flags.remove(it) }
        }
        // As the process would end them: the sign-in screens' view models go with their activity.
        opened.forEach { it.pause().stop().destroy() }
        // Closed after the activities are destroyed, so a screen is never still talking to a
        // closed server.
        servers.forEach { it.close() }
        AppRun.closeSignInSdk()
    }

    @Test
    fun signInWithEmailAndPasswordFromTheAccountTab() {
        val home = openAccountTab()
        // The intent is kept so the flow's answer can later be handed back to home as the reply to
        // exactly this request.
        val (intent, identity) = openSignIn(home)
        // The form is filled only once its title is on screen; typing earlier would find no
        // fields.
        assertTrue(AppRun.waitWithClock { "Sign in" in texts(identity) })

        type(identity, "EmailInput", EMAIL)
        type(identity, "PasswordInput", PASSWORD)
        click(identity, "IdentitySubmitButton")

        // The flow closes by itself once signed in, with the profile as its answer.
        val result = authenticated(identity)
        // "Ann" is the first name the class's shared account carries on the server.
        assertEquals(EMAIL, result.email)
        assertEquals("Ann", result.firstName)

        // Back on the Account tab, which now shows the signed-in account instead of the prompt.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(identity).resultIntent)
        // The prompt text is the same one openAccountTab waited for, so its absence shows the tab
        // re-rendered for a signed-in user.
        assertTrue(AppRun.waitWithClock { "Access saved content" !in texts(home) })
    }

    @Test
    fun signingInWithEmailAndPasswordLogsItsEventsToMParticle() {
        val home = openAccountTab()
        // Set after the app has started, because remoteFlag needs the client LDClient.get()
        // returns, and before the flow opens, so the flow reads the new value.
        remoteFlag("googleIdentityUpdate", true)
        val (_, identity) = openSignIn(home)
        type(identity, "EmailInput", EMAIL)
        type(identity, "PasswordInput", PASSWORD)
        click(identity, "IdentitySubmitButton")
        authenticated(identity)

        // The app's AndroidEventLogger hands them to mParticle, which keeps them until it uploads.
        assertTrue(AppRun.waitWithClock { mParticleEvents(home).any { it.getString("n") == "Authentication Success" } })
        val events = mParticleEvents(home)
        val pageLoad = events.first { it.getString("n") == "Page Load" }.getJSONObject("attrs")
        // Compares attribute values in key order: Page Name must be "Log In", Page Type "Auth
        // Funnel", and the googleIdentityUpdate attribute "true", which mirrors the flag set
        // above.
        assertEquals(listOf("Log In", "Auth Funnel", "true"), listOf("Page Name", "Page Type", "googleIdentityUpdate").map(pageLoad::getString))
        val success = events.first { it.getString("n") == "Authentication Success" }.getJSONObject("attrs")
        // Same pattern: "Log In", "True" and "Email" for Page Name, Signed In and Sign In Type.
        assertEquals(listOf("Log In", "True", "Email"), listOf("Page Name", "Signed In", "Sign In Type").map(success::getString))
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStaysOpen() {
        val (_, identity) = openSignIn(openAccountTab())
        assertTrue(AppRun.waitWithClock { "Sign in" in texts(identity) })

        type(identity, "EmailInput", EMAIL)
        type(identity, "PasswordInput", "not-the-password")
        click(identity, "IdentitySubmitButton")

        // The wrong password must produce the tagged error node while the activity keeps running
        // and no session exists.
        assertTrue(AppRun.waitWithClock { node(identity, "IdentityErrorMessage") != null })
        assertTrue(!identity.isFinishing)
        assertTrue(!isSignedIn())
    }

    @Test
    fun aPasswordResetLinkArrivingDuringSignInOpensTheNewPasswordScreen() {
        val (_, identity) = openSignIn(openAccountTab())
        assertTrue(AppRun.waitWithClock { "Sign in" in texts(identity) })

        // The link from the reset e-mail, handed to the open flow as a new intent.
        opened.last().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/reset?token=t-1&code=c-1")))

        assertTrue(AppRun.waitWithClock { "Create a new password" in texts(identity) })
        assertTrue(!identity.isFinishing)
    }

    @Test
    fun passwordlessForkSignsInWithTheEmailedCodeAfterAResend() {
        val home = openAccountTab()
        // Turns the flow into the passwordless fork, whose first screen asks how to sign in
        // instead of showing the password form.
        remoteFlag("isOTCAuthenticationFlowEnabled", true)
        val (_, identity) = openSignIn(home)
        assertTrue(AppRun.waitWithClock { "How would you like to sign in?" in texts(identity) })

        type(identity, "EmailInput", EMAIL)
        click(identity, "IdentitySubmitButton")
        assertTrue(AppRun.waitWithClock { "Enter your code" in texts(identity) && EMAIL in texts(identity) })
        // The code the server issued for this email; later steps compare against it to detect the
        // resend.
        val first = server.lastOneTimeCode(EMAIL)

        // A wrong code is refused on the screen.
        type(identity, "IdentityOneTimeCodeInput", "000000".takeIf { it != first } ?: "111111")
        click(identity, "IdentitySubmitButton")
        assertTrue(AppRun.waitWithClock { node(identity, "IdentityErrorMessage") != null })
        assertTrue(!isSignedIn())

        // A new code replaces the first one, and it signs the user in.
        click(identity, "IdentityResendCodeButton")
        // The resend has taken effect only once the server holds a code different from the first
        // one.
        assertTrue(AppRun.waitWithClock { server.lastOneTimeCode(EMAIL) != first })
        // Types the newest code, which the server now accepts in place of the first.
        type(identity, "IdentityOneTimeCodeInput", server.lastOneTimeCode(EMAIL))
        click(identity, "IdentitySubmitButton")

        val result = authenticated(identity)
        assertEquals(EMAIL, result.email)

        // The signed-in user's id is kept as the user id; the device id is not overwritten with it.
        val settings = getKoin().get<SharedSettingsHelper>()
        // The stored user id must be set and equal to the signed-in profile's user id.
        assertTrue(settings.userId != null && settings.userId == settings.profile?.userId)
        assertNull(settings.deviceId)
    }

    @Test
    fun singleLaneWhenTheRemoteFlagPicksItSendsACode() {
        val home = openAccountTab()
        remoteFlag("isSingleLaneEnabled", true)
        val (_, identity) = openSignIn(home)
        assertTrue(AppRun.waitWithClock { SINGLE_LANE_TITLE in texts(identity) })

        type(identity, "EmailInput", EMAIL)
        click(identity, "IdentitySubmitButton")

        // The first argument is the failure message; state(identity) dumps the screen, result and
        // recent requests when the wait times out.
        assertTrue(state(identity), AppRun.waitWithClock { "Enter your code" in texts(identity) && EMAIL in texts(identity) })
        // With single lane on, submitting an email alone must make the server issue a one-time
        // code.
        assertTrue(server.lastOneTimeCode(EMAIL) != null)
    }

    @Test
    fun createProfileWithEmailRegistersAndSignsIn() {
        val (_, identity) = openSignIn(openAccountTab())
        click(identity, "IdentityCreateProfileButton")
        // The tag is a path: the create-with-email button inside the create-profile options
        // screen.
        click(identity, "CreateProfileOptions/CreateProfileWithEmailButton")

        type(identity, "CreateProfile/Email", "new.reader@example.test")
        type(identity, "CreateProfile/Password", "Str0ng!Passw0rd")
        click(identity, "CreateProfile/SubmitButton")

        // The new account is signed in; the success screen's explore button ends the flow.
        click(identity, "SuccessScreen/PrimaryButton")
        val result = authenticated(identity)
        assertEquals("new.reader@example.test", result.email)
    }

    @Test
    fun whatsIncludedOpensItsScreenAndBackReturns() {
        // Registers each logo under its file name, for example "img/news-logo.png" under
        // "news-logo.png", with its path as the value.
        BRAND_LOGOS.forEach { server.addBrandLogo(it.substringAfterLast('/'), it) }
        // The service lists each logo's path; the SDK loads it from the service.
        val logos = BRAND_LOGOS.map { server.baseUrl() + it }
        val (_, identity) = openSignIn(openAccountTab())
        click(identity, "IdentityCreateProfileButton")
        click(identity, "CreateProfileOptions/WhatsIncludedLink")

        // Each logo's image is loaded from the service, not listed as its URL (this host's graphics can't
        // decode the fetched files); the header's brand logo is the app's image, not a "not supported" one.
        assertTrue(state(identity), AppRun.waitWithClock { BRAND_LOGOS.all { logo -> server.requests().any { it.path == logo } } })
        assertTrue(state(identity), texts(identity).none { text -> logos.any { text.endsWith(it) } })
        assertTrue(state(identity), nodes(identity).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.none { "identity_brand_logo" in it })

        // Back must return to the options screen, shown by its create-with-email button
        // reappearing.
        identity.onBackPressedDispatcher.onBackPressed()
        assertTrue(state(identity), AppRun.waitWithClock { node(identity, "CreateProfileOptions/CreateProfileWithEmailButton") != null })
    }

    @Test
    fun createProfileFormsRefuseAnEmptyFieldABadEmailAndAWeakPassword() {
        val (_, identity) = openSignIn(openAccountTab())
        type(identity, "EmailInput", EMAIL)
        // With an email but no password, the sign-in submit must take no taps.
        assertTrue(disabled(identity, "IdentitySubmitButton"))

        click(identity, "IdentityCreateProfileButton")
        click(identity, "CreateProfileOptions/CreateProfileWithEmailButton")
        // No "@", so the email check fails; "short" fails the password rules, and both messages
        // must appear together.
        type(identity, "CreateProfile/Email", "new.reader.example.test")
        type(identity, "CreateProfile/Password", "short")
        assertTrue(AppRun.waitWithClock {
            "Enter a valid email address." in texts(identity) && "This password doesn't meet the requirements." in texts(identity)
        })
        assertTrue(disabled(identity, "CreateProfile/SubmitButton"))
    }

    @Test
    fun emailOnlyRegistrationShowsItsSuccessScreen() {
        val home = openAccountTab()
        remoteFlag("isEmailOnlyRegistrationEnabled", true)
        // The host opens it as it opens sign-in, through IdentityContract.
        val intent = IdentityContract().createIntent(home, IdentityArgs(flow = IdentityFlow.CREATE_PROFILE_EMAIL_ONLY))
        // Bypasses the tab: builds the activity from the contract's intent for the email-only
        // flow, and records it in opened so tearDown destroys it.
        val identity = Robolectric.buildActivity(IdentityActivity::class.java, intent).setup().also { opened += it }.get()

        type(identity, "CreateProfileEmailOnly/Email", "only.email@example.test")
        click(identity, "CreateProfileEmailOnly/SubmitButton")

        // The expected title is read from the app's string resource through home, so the check
        // follows the resource text.
        assertTrue(state(identity), AppRun.waitWithClock { home.getString(R.string.identity_create_profile_email_only_success_title) in texts(identity) })
        // The flow counts as done only if the server now holds the account.
        assertTrue(server.hasAccount("only.email@example.test"))
    }

    @Test
    fun continueWithGoogleSignsInWithTheDevicesGoogleAccount() {
        val home = openAccountTab()
        remoteFlag("isGoogleAuthenticationEnabled", true)
        // Makes the credential device answer with this Google account; EMAIL already has a profile
        // on the server, so it signs straight in.
        CredentialDevice.setGoogleAccount(EMAIL)
        val (_, identity) = openSignIn(home)

        click(identity, "IdentityGoogleButton")

        val result = authenticated(identity)
        assertEquals(EMAIL, result.email)
    }

    @Test
    fun aPasskeyCreatedAfterSigningInSignsInTheNextTime() {
        val home = passkeyCreatedThenSignedOut()

        // Signed out, the sign-in screen offers the passkey, and the device's answer signs in.
        assertTrue(!isSignedIn())
        // A second flow on the same home; here the device's passkey answer alone must finish it
        // with EMAIL's profile.
        val (_, again) = openSignIn(home)
        val result = authenticated(again)
        assertEquals(EMAIL, result.email)
    }

    @Test
    fun aPasskeyTheServerNoLongerKnowsLeavesTheUserSignedOut() {
        val home = passkeyCreatedThenSignedOut()

        // The passkey is taken off the account elsewhere; the device still offers it.
        server.removePasskeys(EMAIL)
        val (_, identity) = openSignIn(home)

        assertTrue(state(identity), AppRun.waitWithClock { "We couldn't sign you in with your passkey. Please try another option." in texts(identity) })
        // A refused passkey must leave the flow open on its error rather than finishing.
        assertTrue(!isSignedIn() && !identity.isFinishing)
    }

    @Test
    fun aPasskeyTheServerRefusesShowsTheCreatePasskeyErrorScreen() {
        val home = openAccountTab()
        remoteFlag("isPasskeyFlowEnabled", true)
        val (_, identity) = openSignIn(home)
        // Signs in with the password, which leads the flow to offer a passkey before it is
        // accepted.
        offeredAPasskey(identity)

        // Signed out elsewhere meanwhile: the server refuses the passkey's registration.
        server.revokeAll(EMAIL)
        click(identity, "Passkey/PrimaryButton")

        assertTrue(state(identity), AppRun.waitWithClock { "We couldn't create your passkey" in texts(identity) })
    }

    @Test
    fun googleAccountWithoutAProfileCreatesOneWithGoogle() {
        val home = openAccountTab()
        remoteFlag("isGoogleAuthenticationEnabled", true)
        // An address with no profile on the server, so Google sign-in must lead to profile
        // creation.
        CredentialDevice.setGoogleAccount("no.profile@example.test")
        val (_, identity) = openSignIn(home)

        click(identity, "IdentityGoogleButton")

        assertTrue(AppRun.waitWithClock { texts(identity).let { "Finish creating your profile with Google" in it && "no.profile@example.test" in it } })
        // Nothing is signed in until the third-party profile is submitted.
        assertTrue(!isSignedIn())
        click(identity, "CreateProfileThirdParty/SubmitButton")
        // The new profile is signed in; the success screen's explore button ends the flow.
        click(identity, "SuccessScreen/PrimaryButton")
        assertEquals("no.profile@example.test", authenticated(identity).email)
    }

    @Test
    fun updateProfileFromManageProfileSavesTheNewNameAndRefusesABadOne() {
        val home = openAccountTab()
        remoteFlag("isNativeManageProfileEnabled", true)
        // The flag value is a JSON list of inputs; this one shows only the first name on the edit
        // form.
        remoteFlag("firstPartyDataInputConfiguration", """[{"name":"firstName","visible":true,"desc":true}]""")
        // A separate account, so editing its name leaves the shared EMAIL account's "Ann" intact.
        server.addAccount("edit@example.test", PASSWORD, "Eda", "Lee")
        val identity = openManageProfile(home, "edit@example.test")

        click(identity, "ManageProfile/EditButton")
        // Markup in a name must be refused: the error shows and submit takes no taps.
        type(identity, "DataInput/FIRST_NAME", "<b>Eda</b>")
        assertTrue(AppRun.waitWithClock { "Enter a valid first name." in texts(identity) })
        assertTrue(disabled(identity, "UpdateProfileScreen/SubmitButton"))
        type(identity, "DataInput/FIRST_NAME", "Edith")
        click(identity, "UpdateProfileScreen/SubmitButton")

        // Saved, the form closes and the profile shows the new name.
        assertTrue(state(identity), AppRun.waitWithClock { node(identity, "UpdateProfileScreen/SubmitButton") == null && "Edith" in texts(identity) })
        // Checks the server's stored profile, not just the screen, so the save really reached the
        // service.
        assertEquals("Edith", server.profileOf("edit@example.test").get("firstName").asString)
    }

    @Test
    fun nativeManageProfileShowsTheAccountAndDeletesIt() {
        val home = openAccountTab()
        remoteFlag("isNativeManageProfileEnabled", true)
        val identity = openManageProfile(home)
        assertTrue(state(identity), AppRun.waitWithClock { EMAIL in texts(identity) })
        // The delete link takes the page's width it asks for (a fixed 44dp cut its label to its first letters).
        val width = node(identity, "ManageProfile/DeleteButton")!!.boundsInRoot.width
        // The width is the failure message; the link must span more than half the window.
        assertTrue("$width", width > identity.window.decorView.width / 2)

        // Deleting removes the account every test in the class shares, so the finally block
        // restores it even if an assertion fails.
        try {
            click(identity, "ManageProfile/DeleteButton")
            // Looked up among all composition roots AppRun knows, not through nodes(identity),
            // which walks only this activity's decor view.
            assertTrue(AppRun.waitWithClock { AppRun.composeNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "ManageProfile/DeleteConfirm" } })
            AppRun.composeNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "ManageProfile/DeleteConfirm" }
                .config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue(state(identity), AppRun.waitWithClock { !server.hasAccount(EMAIL) && !isSignedIn() })
        } finally {
            // Re-created with the same password and names the other tests expect.
            if (!server.hasAccount(EMAIL)) server.addAccount(EMAIL, PASSWORD, "Ann", "Lee")
        }
    }

    /**
     * Reads the session from the SDK itself rather than from the screen, so it also holds after
     * the flow has closed.
     */
    private fun isSignedIn() = SharedIdentitySDK.isLoggedIn()

    /** Signs in with the password on [identity]; the flow then offers a passkey. */
    private fun offeredAPasskey(identity: Activity) {
        type(identity, "EmailInput", EMAIL)
        type(identity, "PasswordInput", PASSWORD)
        click(identity, "IdentitySubmitButton")
        // Waits on the passkey offer, which appears only when the passkey flag is on before the
        // flow opens.
        assertTrue(state(identity), AppRun.waitWithClock { "Sign in faster with a passkey" in texts(identity) })
    }

    /**
     * With passkeys on, signs in and takes the offered passkey (the device makes one and the server
     * keeps its key), then signs out; returns the home the flow started from.
     */
    private fun passkeyCreatedThenSignedOut(): HomeActivity {
        val home = openAccountTab()
        remoteFlag("isPasskeyFlowEnabled", true)
        val (_, identity) = openSignIn(home)
        offeredAPasskey(identity)
        // The first tap asks the device to create the passkey and the server to store its key; the
        // second, once it is ready, moves on.
        click(identity, "Passkey/PrimaryButton")
        assertTrue(state(identity), AppRun.waitWithClock { "Your passkey is ready" in texts(identity) })
        click(identity, "Passkey/PrimaryButton")
        click(identity, "SuccessScreen/PrimaryButton")
        // The success screen's button finishes the flow; signing out before that would race its
        // result.
        assertTrue(AppRun.waitWithClock { identity.isFinishing })
        // Signs out through the SDK directly, leaving the device's passkey and the server's key in
        // place for the next sign-in.
        runBlocking { IdentitySDK.signOut("Dashboard Page", "Dashboard", "Home Page", SignOutType.Manual) }
        return home
    }

    /** Signs [email] in and taps the account page's manage-profile link; the screen it asks for opens. */
    private fun openManageProfile(home: HomeActivity, email: String = EMAIL): IdentityActivity {
        // Signs in through AppRun rather than the UI; only the manage-profile screen itself is
        // under test.
        AppRun.signIn(email, PASSWORD)
        AppRun.follow(AppRun.accountPage(home)!!, "inapp://manageProfile")
        var started: Intent? = null
        // nextStartedActivity hands each started intent out once, so it is captured inside the
        // poll instead of being read again afterwards.
        assertTrue(AppRun.waitWithClock { shadowOf(home).nextStartedActivity?.also { started = it } != null })
        // Built from the captured intent as Android would start it, and recorded in opened for
        // tearDown.
        return Robolectric.buildActivity(IdentityActivity::class.java, started).setup().also { opened += it }.get()
    }

    /** The events mParticle keeps in its message store (its database) until it uploads them. */
    private fun mParticleEvents(context: Context): List<JSONObject> =
        SQLiteDatabase.openDatabase(context.getDatabasePath("mparticle.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT message FROM messages", null).use { c ->
                generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)) else null }.toList()
            }
        }.filter { it.optString("dt") == "e" }

    /** The flow closes by itself once signed in, answering the host with the signed-in profile. */
    private fun authenticated(identity: Activity): IdentityResult.Authenticated {
        // Both must hold: a result code of OK alone can be set before the activity actually
        // finishes.
        assertTrue(state(identity), AppRun.waitWithClock { shadowOf(identity).resultCode == Activity.RESULT_OK && identity.isFinishing })
        // The cast throws if the flow answered with any other IdentityResult, which fails the test
        // at this point.
        return shadowOf(identity).resultIntent.getParcelableExtra<IdentityResult>(IdentityContract.EXTRA_IDENTITY_RESULT) as IdentityResult.Authenticated
    }

    /**
     * Only the last four server requests are included, to keep failure messages short.
     */
    private fun state(identity: Activity) =
        "texts=${texts(identity)} result=${shadowOf(identity).resultCode} finishing=${identity.isFinishing} signedIn=${isSignedIn()} requests=${server.requests().takeLast(4)}"

    /** Sets a remote flag as the flag service would serve it to the LaunchDarkly client the app started. */
    @Suppress("UNCHECKED_CAST")
    private fun remoteFlag(key: String, value: Any) {
        // Writes into the same private map tearDown cleans, so the app reads the value as if the
        // flag service had served it.
        val flags = LDClient::class.java.getDeclaredField("flags").apply { isAccessible = true }.get(LDClient.get()) as MutableMap<String, Any>
        flags[key] = value
        // Recorded so tearDown removes exactly the keys this test set.
        flagsSet += key
    }

    /** Taps "Sign in or create account" and starts the activity the tab asked for, as Android would. */
    private fun openSignIn(home: HomeActivity): Pair<Intent, IdentityActivity> {
        // clickText returns false until the prompt is on screen, so the wait retries the tap until
        // it lands.
        assertTrue(AppRun.waitWithClock { clickText(home, "Sign in or create account") })
        // The intent the tab asked Android to start; Robolectric records it instead of starting
        // it.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(IdentityActivity::class.java.name, intent.component?.className)
        // setup() takes the activity through create, start and resume, so its first screen is
        // composed before the test looks at it.
        val controller = Robolectric.buildActivity(IdentityActivity::class.java, intent).setup()
        opened += controller
        return intent to controller.get()
    }

    private fun openAccountTab(): HomeActivity {
        val activity = AppRun.launch().get()
        // The home graph must reach its start destination before the tab bar is usable.
        assertTrue(AppRun.waitWithClock { AppRun.destination(activity) == R.id.homeFragment })
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The menu is filled asynchronously; index 4 exists only once it holds more than four
        // items.
        assertTrue(AppRun.waitWithClock { tabs.menu.size() > 4 })
        // Selects the fifth tab, whose signed-out page shows the "Access saved content" prompt
        // awaited next.
        tabs.selectedItemId = tabs.menu.getItem(4).itemId
        assertTrue(AppRun.waitWithClock { "Access saved content" in texts(activity) })
        return activity
    }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        AppRun.composeRoots(activity.window.decorView).filter { (it as View).isShown }
            .flatMap { AppRun.walk(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun node(activity: Activity, tag: String): SemanticsNode? =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the clickable node that shows [text] (or holds it), if it is on the screen. */
    private fun clickText(activity: Activity, text: String): Boolean {
        // Matches text ignoring case, so "Sign in or create account" also finds a label styled in
        // other case.
        var node = nodes(activity).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) }
        } ?: return false
        // Text nodes often carry no click action, so this walks up to the nearest clickable
        // ancestor; with none, it reports no tap.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /** Taps the node tagged [tag] once it takes taps (a form's button waits for its checks). */
    private fun click(activity: Activity, tag: String) {
        assertTrue(AppRun.waitWithClock {
            // A node counts as tappable only when it has a click action and no Disabled mark,
            // which forms set until their checks pass.
            node(activity, tag)?.config?.let { it.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in it } == true
        })
        // Looked up again because the node seen inside the wait is not kept, and the tree may have
        // recomposed since.
        node(activity, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Whether the node tagged [tag] is on the screen and takes no taps. */
    private fun disabled(activity: Activity, tag: String) =
        AppRun.waitWithClock(2_000) { node(activity, tag)?.config?.let { SemanticsProperties.Disabled in it } == true }

    /** Types [value] into the text field tagged [tag]. */
    private fun type(activity: Activity, tag: String, value: String) {
        // Waits for the field because screens compose asynchronously after navigation.
        assertTrue(AppRun.waitWithClock { field(activity, tag) != null })
        // SetText replaces the whole content, so typing again overwrites the previous value rather
        // than appending.
        field(activity, tag)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // A wait whose condition never holds, giving the typed value time to reach the form before
        // the next step reads or taps it.
        AppRun.waitWithClock(300) { false }
    }

    /** The editable node under the node tagged [tag]. */
    private fun field(activity: Activity, tag: String): SemanticsNode? {
        val tagged = node(activity, tag) ?: return null
        // Depth first: the tagged node itself if it is editable, otherwise the first editable node
        // among its descendants in child order.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { find(it) }
        return find(tagged)
    }

    companion object {
        /**
         * Shared with AppRun so sign-ins made through AppRun and through the forms use the same
         * credentials.
         */
        private const val EMAIL = AppRun.EMAIL
        private const val PASSWORD = AppRun.PASSWORD
        /**
         * The first screen's title when single lane is on; it differs from the plain "Sign in"
         * title.
         */
        private const val SINGLE_LANE_TITLE = "Sign in or create a profile"
        /** The brand logos' images, as the identity service lists them (paths on the service). */
        private val BRAND_LOGOS = listOf("img/news-logo.png", "img/weather-logo.png")
        /**
         * Set once per class in startIdentity; every test and helper reads this same server.
         */
        private lateinit var server: IdentityServer

        /** Before the app of each test starts, which picks its identity service at start. */
        @JvmStatic
        @BeforeClass
        fun startIdentity() {
            // The server starts with the shared account already on it, which the sign-in tests use
            // without creating it.
            server = AppRun.startIdentityWithAccount()
        }

        /**
         * Stops the class's server after the last test.
         */
        @JvmStatic
        @AfterClass
        fun stopIdentity() = AppRun.stopIdentity(server)
    }
}
