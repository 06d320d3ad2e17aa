package com.cylara.news.settings

import android.app.job.JobScheduler
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.HomeActivity
import com.cylara.news.HomeFragment
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.news.notifications.AlertTagListFragment
import com.cylara.news.start.AppRun
import com.urbanairship.UAirship
import com.veldato.nbcots.nbcwashington.android.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The settings screen from the running app: each choice is kept when the screen is opened again
 * and reaches the part of the app that acts on it.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val servers = mutableListOf<AutoCloseable>()
    private lateinit var activity: HomeActivity

    @Before
    fun setUp() {
        servers += AppRun.startContent()
        // Written before launch, so this start goes home instead of to onboarding.
        DevSharedPreferenceStorage(context).setOnboardingCompleted()
        activity = AppRun.launch().get()
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        // homeNav throws while HomeFragment or its nav host is not there yet (first() on an empty
        // list, or a cast of null), so runCatching turns that into null until both exist.
        assertTrue(AppRun.waitUntil { runCatching { homeNav().currentDestination }.getOrNull() != null })
    }

    @After
    fun tearDown() {
        // Runs before the servers close, so no late answer reaches the main thread during the next
        // test's setup.
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun videoAutoPlayIsKeptAndFollowedByThePlayer() {
        var settings = openSettings()
        // The starting state is read, not assumed, so the test holds whichever way the stored
        // setting begins.
        val before = settings.view<SwitchCompat>(R.id.videoAutoPlay).isChecked

        settings.view<SwitchCompat>(R.id.videoAutoPlay).performClick()

        // Checked right after the click with no wait, so the switch has to update what the player
        // reads at once.
        assertEquals(!before, settings.playerUtils.isAutoPlayEnabled())
        // A new fragment instance can only show the toggled value if it was stored.
        settings = reopen()
        assertEquals(!before, settings.view<SwitchCompat>(R.id.videoAutoPlay).isChecked)
    }

    @Test
    fun ongoingNotificationRunsAtTheChosenInterval() {
        var settings = openSettings()
        val scheduler = context.getSystemService(JobScheduler::class.java)
        // While the ongoing notification is off, the interval row shows the off text instead of an
        // interval.
        assertEquals(context.getString(R.string.off_text), settings.view<TextView>(R.id.alertWeatherNotificationIntervalCurrent).text)

        settings.view<SwitchCompat>(R.id.ongoing_notification_switch).performClick()
        // Switching it on schedules pending job 12 at 30 minutes before any interval has been
        // chosen.
        assertEquals(TimeUnit.MINUTES.toMillis(30), scheduler.getPendingJob(12)!!.intervalMillis)

        settings.view<View>(R.id.alert_weather_notification_interval).performClick()
        // Item index 2 of the interval dialog's list is the one the next line expects to read "1
        // hour".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        assertEquals("1 hour", settings.view<TextView>(R.id.intervalTime).text)

        settings = reopen()
        assertTrue(settings.view<SwitchCompat>(R.id.ongoing_notification_switch).isChecked)
        // The reopened screen shows both the switch state and the chosen interval, so both were
        // stored.
        assertEquals("1 hour", settings.view<TextView>(R.id.alertWeatherNotificationIntervalCurrent).text)
        settings.view<SwitchCompat>(R.id.ongoing_notification_switch).performClick()
        // Switching off cancels job 12 instead of leaving it pending.
        assertNull(scheduler.getPendingJob(12))
        assertEquals(context.getString(R.string.off_text), settings.view<TextView>(R.id.alertWeatherNotificationIntervalCurrent).text)
        settings.view<SwitchCompat>(R.id.ongoing_notification_switch).performClick()
        // Switching back on uses the kept one-hour choice (60 minutes), not the 30-minute starting
        // interval.
        assertEquals(TimeUnit.MINUTES.toMillis(60), scheduler.getPendingJob(12)!!.intervalMillis)
    }

    @Test
    fun privacyChoiceIsKeptAndActedOn() {
        val settings = openSettings()

        settings.view<View>(R.id.doNotSellMyPersonalInfo).performClick()
        // The switch is found by its label text inside the dialog's view tree, because it has no
        // id lookup here.
        val saleOfData = switchIn(ShadowAlertDialog.getLatestAlertDialog(), "SPD_BG")
        assertTrue(saleOfData.isChecked)
        saleOfData.performClick()
        // The positive button confirms the dialog; the unchecked switch alone does not trigger the
        // stored change checked below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The app's consent receiver opts the user out of the sale of personal data.
        assertTrue(AppRun.waitUntil {
            // Polled instead of read once, because the value is written after the dialog closes,
            // not within the click.
            PreferenceManager.getDefaultSharedPreferences(context).getString("IABUSPrivacy_String", null) == "1YYN"
        })
        settings.view<View>(R.id.doNotSellMyPersonalInfo).performClick()
        // A newly opened dialog shows the switch unchecked, so the choice was kept as well as
        // acted on.
        assertFalse(switchIn(ShadowAlertDialog.getLatestAlertDialog(), "SPD_BG").isChecked)
    }

    @Test
    fun termsOpenInTheInAppBrowser() {
        val settings = openSettings()

        settings.view<View>(R.id.terms_of_service).performClick()

        assertTrue(AppRun.waitUntil { homeNav().currentDestination?.id == R.id.browserFragment })
        val browser = homeNav().currentBackStackEntry!!.arguments!!
        assertEquals("http://localhost:${AppRun.CONTENT_PORT}/pages/terms", browser.getString("args_url"))
    }

    @Test
    fun newsAlertsRowOpensTheAlertTopicsWhereATopicToggles() {
        val settings = openSettings()

        settings.view<View>(R.id.newsAlerts).performClick()

        assertTrue(AppRun.waitUntil { homeNav().currentDestination?.id == R.id.newsAlerts })
        val list = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<AlertTagListFragment>().single()
            .requireView().findViewById<ViewGroup>(R.id.list)
        // A lambda instead of a value, so each poll reads the current composition of the Compose
        // list in child 0.
        val nodes = { (list.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false) }
        var news: SemanticsNode? = null
        assertTrue(AppRun.waitUntil {
            news = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "News" }
            // Waiting for the tag as well makes sure "News" is subscribed before the click, so its
            // later absence comes from the toggle.
            news != null && UAirship.shared().channel.tags.contains("News")
        })
        // The node's OnClick semantics action is invoked directly, as a tap on that row would.
        news!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(AppRun.waitUntil { !UAirship.shared().channel.tags.contains("News") })
    }

    @Test
    fun debugSettingsSwitchToTheStageEnvironment() {
        val settings = openSettings()
        // Precondition: the app starts in production, so the switch below is what changes it.
        assertFalse(DevSharedPreferenceStorage(context).isStage())

        settings.view<View>(R.id.debug_settings).performClick()

        assertTrue(AppRun.waitUntil { homeNav().currentDestination?.id == R.id.debugSettingsFragment })
        assertTrue(AppRun.waitUntil { "Stage environment (off: production)" in AppRun.texts(activity.window.decorView) })
        // tap climbs from the matching text to its nearest clickable ancestor and fails the test
        // if none accepts the click.
        assertTrue(AppRun.tap(activity.window.decorView, "Stage environment (off: production)"))
        // The sign-in SDK picks its environment from it at the app's next start.
        assertTrue(DevSharedPreferenceStorage(context).isStage())
    }

    /**
     * The settings and browser destinations live in HomeFragment's child nav host, not in the
     * activity's.
     */
    private fun homeNav(): NavController {
        val home = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<HomeFragment>().first()
        return (home.childFragmentManager.findFragmentById(R.id.fragmentHomeContainer) as NavHostFragment).navController
    }

    /** Settings, through the action the Discover page's settings link takes. */
    private fun openSettings(): SettingsFragment {
        homeNav().navigate(R.id.search_to_setting)
        var settings: SettingsFragment? = null
        assertTrue(AppRun.waitUntil {
            // Only a resumed instance counts: after reopen the old fragment can still be listed
            // while it is being removed.
            settings = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<SettingsFragment>().firstOrNull { it.isResumed }
            settings != null
        })
        return settings!!
    }

    private fun reopen(): SettingsFragment {
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait ensures the back press has popped settings before it is opened again, or
        // openSettings could return the old instance.
        assertTrue(AppRun.waitUntil { homeNav().currentDestination?.id != R.id.settingsFragment })
        return openSettings()
    }

    /**
     * Depth-first search returning the first CompoundButton whose text equals label exactly; the
     * caller's !! fails the test when none matches.
     */
    private fun switchIn(dialog: android.app.Dialog, label: String): CompoundButton {
        fun find(view: View): CompoundButton? = when (view) {
            is CompoundButton -> view.takeIf { it.text == label }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(dialog.window!!.decorView)!!
    }

    /**
     * requireView throws if the fragment has no view yet, so this only works on a resumed
     * fragment.
     */
    private fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)
}
