/*
 * Exercises the sign-in SDK's profile view models inside the running app: each test launches
 * HomeActivity as a returning user, signs in through AppRun, then takes the view model for one
 * page from the SDK's Koin graph with its PageName and drives its state flows directly. setUp
 * replaces the remote configuration provider with Flags, which answers the input configuration and
 * delegates every other key. Results are checked against the identity server's stored profile and
 * the SDK's session. The last test instead follows the Account page's manage-profile link and
 * checks the intent it starts.
 */
package com.cylara.identity

import com.cylara.identity.configuration.DefaultRemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.state.State
import com.cylara.identity.validator.BirthDateValidationState
import com.cylara.identity.validator.ZipCodeValidationState
import com.cylara.identity.viewmodels.AddShippingAddressViewModel
import com.cylara.identity.viewmodels.ManageProfileViewModel
import com.cylara.identity.viewmodels.UpdateProfileViewModel
import com.cylara.news.start.AppRun
import com.cylara.stubs.identity.IdentityServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import com.cylara.news.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The profile jobs of the sign-in SDK in the running app (HomeActivity started as a returning
 * user, the SDK started by the host against the identity stand-in): each screen's view model from
 * the SDK's own Koin graph, as the screens get it, fed the user's input; and the Account page's
 * manage-profile link. The remote configuration asks for a first name, a ZIP code and a birth
 * date (the flag service can't be had: its provider answers them).
 */
@RunWith(RobolectricTestRunner::class)
class IdentityProfileTest {

    /**
     * Handles from AppRun.startReturning, closed in tearDown after settling.
     */
    private val servers = mutableListOf<AutoCloseable>()
    /**
     * The home activity this test launched; the Account-page test drives its tab bar.
     */
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        servers += AppRun.startReturning()
        // The first name is left empty so the complete-profile page has a missing field to fill.
        identity.addAccount(EMAIL, PASSWORD, "", "Lee")
        activity = AppRun.launch().get()
        // The SDK's Koin graph must exist before its provider can be read and overridden.
        assertTrue(AppRun.waitUntil { koinApplication != null })
        // The provider currently in the graph, kept so Flags can delegate to it.
        val flags = getKoin().get<RemoteConfigProvider>()
        getKoin().loadModules(listOf(module {
            // Override is allowed so these definitions replace the SDK's own ones.
            single<RemoteConfigProvider> { Flags(flags) }
            // Re-declared so the data source is built with get(), which now resolves to Flags
            // rather than the original provider.
            single<RemoteConfigDataSource> { DefaultRemoteConfigDataSource(get()) }
        }), allowOverride = true)
    }

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
        // Clears any session the test left, unless the test deleted the account.
        if (identity.hasAccount(EMAIL)) identity.revokeAll(EMAIL)
        AppRun.closeSignInSdk()
    }

    @Test
    fun completeProfileSavesTheMissingFieldsAndABadZipCodeIsNotSent() {
        signIn()
        val model = model<UpdateProfileViewModel>(PageName.COMPLETE_PROFILE_LOGIN)
        model.firstName.value = "Ann"

        // A ZIP code with letters is refused before anything is sent.
        model.zipCode.value = "10a01"
        // "10a01" contains a letter, so validation reports that state and the form stays invalid.
        assertTrue(AppRun.waitUntil { model.zipCodeValidation.value == ZipCodeValidationState.ContainsAlphanumericCharacters })
        assertFalse(model.isDataInputValid.value)
        // save() on an invalid form must send nothing; the wait that never succeeds gives any
        // request time to start before the state is checked.
        model.save()
        AppRun.waitUntil(500) { false }
        assertEquals(State.Idle, model.state.value)

        model.zipCode.value = "10001"
        // A birth date less than eighteen years ago is refused as well.
        val today = LocalDate.now()
        // A year ten before the current one puts January 1 at most ten years ago, under the
        // eighteen-year minimum; thirty years back passes.
        model.birthMonth.value = 1
        model.birthDay.value = 1
        model.birthYear.value = today.year - 10
        assertTrue(AppRun.waitUntil { model.birthDateValidation.value == BirthDateValidationState.IsInvalid })
        assertFalse(model.isDataInputValid.value)
        model.birthYear.value = today.year - 30
        assertTrue(AppRun.waitUntil { model.isDataInputValid.value })
        model.save()

        // The state becomes Success only after the server accepted the save.
        assertTrue(AppRun.waitUntil { model.state.value is State.Success<*> })
        val profile = identity.profileOf(EMAIL)
        assertEquals("Ann", profile.get("firstName").asString)
        // Accepts the ZIP under either key the profile may store it in.
        assertEquals("10001", profile.get("zipcode")?.asString ?: profile.get("postalCode").asString)
    }

    @Test
    fun addShippingAddressSavesTheAddress() {
        signIn()
        val model = model<AddShippingAddressViewModel>(PageName.ADD_SHIPPING_ADDRESS)
        model.addressLine1Flow.value = "30 Rockefeller Plaza"
        model.cityFlow.value = "New York"
        // stateCodeFlow takes a full state name here; isEnabled must still turn true for the form
        // to be saved.
        model.stateCodeFlow.value = "New York"
        model.zipCodeFlow.value = "10112"
        assertTrue(AppRun.waitUntil { model.isEnabled.value })

        model.save()

        assertTrue(AppRun.waitUntil { model.stateFlow.value is State.Success<*> })
        assertTrue(identity.profileOf(EMAIL).toString(), identity.profileOf(EMAIL).toString().contains("30 Rockefeller Plaza"))
    }

    @Test
    fun manageProfileDeletesTheAccountAndSignsOut() {
        signIn()
        val model = model<ManageProfileViewModel>(PageName.MANAGE_PROFILE)
        assertEquals(EMAIL, model.uiState.value.profile.email)

        // Collects every state the delete flow emits; the last must be Success.
        val states = runBlocking { model.deleteProfile().toList() }

        assertTrue(states.toString(), states.last() is State.Success<*>)
        assertFalse(identity.hasAccount(EMAIL))
        // Deleting also ends the SDK's session.
        assertFalse(SharedIdentitySDK.isLoggedIn())
    }

    @Test
    fun manageProfileFromTheAccountPageOpensTheProfilePageInACustomTab() {
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(AppRun.waitUntil { tabs.menu.size() > 4 })
        // Selects the fifth tab, the Account page, before signing in.
        tabs.selectedItemId = tabs.menu.getItem(4).itemId
        signIn()
        val page = AppRun.accountPage(activity)!!

        // The account page's manage-profile link; the native screen's flag is off.
        AppRun.follow(page, "inapp://manageProfile")

        var started: Intent? = null
        assertTrue(AppRun.waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        // With the native screen's flag off, the link opens a VIEW intent for the SDK's
        // manage-profile URL.
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals(SharedIdentitySDK.getManageProfileUrl(), started!!.dataString)
    }

    private fun signIn() {
        AppRun.signIn(EMAIL, PASSWORD)
        assertTrue(SharedIdentitySDK.isLoggedIn())
    }

    /**
     * Koin resolves the view model with the page name as its parameter, the same way each screen
     * obtains it.
     */
    private inline fun <reified T : Any> model(page: PageName): T = getKoin().get { parametersOf(page) }

    /** The flags this test's configuration sets; every other flag keeps the provider's answer. */
    private class Flags(private val provider: RemoteConfigProvider) : RemoteConfigProvider by provider {
        /**
         * Only this key is answered here: the first name, ZIP code and birth date inputs are
         * shown; every other key comes from the original provider.
         */
        override fun getString(key: String): String? = when (key) {
            "firstPartyDataInputConfiguration" ->
                """[{"name":"firstName","visible":true,"desc":true},{"name":"zipcode","visible":true,"desc":true},{"name":"birthDate","visible":true,"desc":true}]"""
            else -> provider.getString(key)
        }
    }

    companion object {
        private const val EMAIL = "ann@example.test"
        private const val PASSWORD = "correct-horse"
        /**
         * Set once in startIdentity and shared by every test in the class.
         */
        private lateinit var identity: IdentityServer

        /** The app picks its identity service when it first starts the SDK, so one serves the class. */
        @JvmStatic
        @BeforeClass
        fun startIdentity() {
            // Started before any test launches the app, because the app picks its identity service
            // when it first starts the SDK.
            identity = AppRun.startIdentity()
        }

        @JvmStatic
        @AfterClass
        fun stopIdentity() = AppRun.stopIdentity(identity)
    }
}
