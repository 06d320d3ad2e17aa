/*
 * Drives a first run through the onboarding pager against a local content server. startOnboarding
 * launches the app and waits for the onboarding destination, and next taps the pager's button and
 * waits for either a page change or a move away from onboarding. One test grants location
 * beforehand and walks four pages to home. Another checks the alerts page's header and topic rows
 * and that switching a topic off removes its channel tag. The third denies the permission prompt,
 * then declines the rationale dialog and still reaches home.
 */
package com.cylara.news.onboarding

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.start.AppRun
import com.urbanairship.UAirship
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A new user's first run: the onboarding pages, the location step answered either way, then home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Every server started during a test is added here so tearDown can close it.
     */
    private val servers = mutableListOf<AutoCloseable>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    private fun startOnboarding(): FragmentActivity {
        servers += AppRun.startContent()
        val activity = AppRun.launch().get()
        // The onboarding fragment must be the current destination before any page button is
        // pressed, or next would start from the wrong state.
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.newsOnboardingFragment })
        return activity
    }

    /** Taps the pager's button and waits for the next page (or for home after the last one). */
    private fun next(activity: FragmentActivity) {
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The page index is read before the click so the wait below can tell when it has changed.
        val page = pager.currentItem
        activity.findViewById<Button>(R.id.button).performClick()
        // The wait's result is not asserted, so a click that neither turns the page nor leaves
        // onboarding only costs up to 5 seconds; the caller's later checks catch it.
        AppRun.waitUntil(5_000) { pager.currentItem != page || AppRun.destination(activity) != R.id.newsOnboardingFragment }
    }

    private fun page(activity: FragmentActivity) = activity.findViewById<ViewPager2>(R.id.viewPager).currentItem

    @Test
    fun locationGrantedWalksToHome() {
        // With both location permissions granted before launch, the location step meets no denial,
        // so four taps from the first page are enough to leave onboarding.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = startOnboarding()

        repeat(4) { next(activity) }

        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
    }

    @Test
    fun alertsPageListsTheTopicsUnderTheirHeadersAndASwitchSetsTheChannelTag() {
        val activity = startOnboarding()
        val list = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<OnBoardingAlertFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.list)
        // Headers are plain texts, topics switches (the debug market's test topic among the news ones); the
        // disabled public-safety topic is not listed.
        val rows = { AppRun.views(list).filterIsInstance<TextView>().map { (if (it is SwitchCompat) "topic " else "header ") + it.text } }
        val topics = listOf("header News", "topic News", "topic Democratic Primary", "header Weather", "topic Weather")
        // This wait is not asserted; the assertEquals below reports the actual rows if they never
        // match.
        AppRun.waitUntil { rows() == topics }
        assertEquals(topics, rows())

        val weather = AppRun.views(list).filterIsInstance<SwitchCompat>().single { it.text.toString() == "Weather" }
        // Weather starts switched on, and its tag is already on the channel, together with News,
        // before any click.
        assertTrue(weather.isChecked && UAirship.shared().channel.tags.containsAll(listOf("News", "Weather")))
        weather.performClick()
        assertTrue(AppRun.waitUntil { !UAirship.shared().channel.tags.contains("Weather") })
        // Only the clicked topic's tag goes; News stays.
        assertTrue(UAirship.shared().channel.tags.contains("News"))
    }

    @Test
    fun locationDeniedStaysUntilTheRationaleIsDeclined() {
        val activity = startOnboarding()
        next(activity)
        // Index 1 is the second page, one tap from page 0.
        assertEquals(1, page(activity))
        // The weather page reads its own title.
        assertTrue(AppRun.texts(activity.window.decorView).contains(app.getString(R.string.on_boarding_forecast_title)))

        // The system prompt, answered "deny": the weather page stays.
        next(activity)
        // Robolectric records the last permission request instead of showing a prompt, so the test
        // answers it itself with a denial for every requested permission.
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        // A condition that is never true just lets the wait run for two seconds, giving the app
        // time to react to the denial before the page is checked.
        AppRun.waitUntil(2_000) { false }
        assertEquals(1, page(activity))

        // Asked again, the app explains why; declining moves on without a location.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        // With the rationale now reported as needed, the same button shows the explanation dialog
        // instead of a second prompt.
        activity.findViewById<Button>(R.id.button).performClick()
        assertTrue(AppRun.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Declining the dialog moves on to page 2 with no location granted.
        assertTrue(AppRun.waitUntil { page(activity) == 2 })

        // Two more taps from page 2 finish onboarding.
        repeat(2) { next(activity) }
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
    }
}
