package com.cylara.news.ui.weather

import android.app.Dialog
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.cylara.news.HomeActivity
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.browser.BrowserActivity
import com.cylara.news.gallery.GalleryActivity
import com.cylara.news.model.Article
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.player.PlayerFragment
import com.cylara.news.start.AppRun
import com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel
import com.cylara.stubs.content.ContentServer
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.freewheel.renderers.temporal.VideoAdView

/**
 * The Weather tab's jobs from the app's start as a returning user, against the content stand-in's
 * forecast, alert and location data; the screen is read and tapped through its Compose semantics.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherTabTest {

    private val servers = mutableListOf<AutoCloseable>()
    private lateinit var activity: HomeActivity

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun servedLocationShowsItsConditionsHourlyRowsAndTenDayRows() {
        openWeather()
        assertShows("Washington", "41", "Partly Cloudy")
        // The hourly row, hour by hour, and the ten-day rows, day by day.
        assertShows("Conditions", "12 AM", "1 AM", "42")
        assertShows("Sat", "Sun", "Mon")
    }

    @Test
    fun hourlyGraphPillsSwitchTheGraph() {
        openWeather()
        // Conditions first: each hour's chance of precipitation; then the feels-like temperatures,
        // the wind speeds and the UV levels, each graph in place of the one before.
        assertShows("Conditions", "12 AM", "10%")
        click("Feels like")
        assertShows("39.0°")
        assertTrue(AppRun.waitUntil { "10%" !in texts() })
        click("Wind")
        assertShows("8mph")
        assertTrue(AppRun.waitUntil { "39.0°" !in texts() })
        click("UV index")
        assertShows("LOW")
        assertTrue(AppRun.waitUntil { "8mph" !in texts() })
    }

    @Test
    fun humidityPillShowsTheHoursHumidity() {
        openWeather()
        assertShows("Conditions", "10%")
        click("Humidity")
        assertShows("55%", "61%", "67%")
        assertTrue(AppRun.waitUntil { "10%" !in texts() })
    }

    @Test
    fun mapGallerySlideOpensTheGalleryAtThatSlide() {
        openWeather()
        assertShows("Weather maps", "Today's highs")
        click("Tonight's lows")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, opened?.component?.className)
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, opened).setup().get()
        assertTrue(AppRun.waitUntil { gallery.findViewById<TextView>(R.id.textPageCount)?.text?.toString() == "2 of 3" })
        assertTrue(AppRun.waitUntil { AppRun.texts(gallery.window.decorView).contains("Tonight's lows") })
    }

    @Test
    fun weatherPageRequestsItsAdSlots() {
        openWeather()
        // The banner under the conditions and the boxes after the second and the fifth module.
        assertTrue(AppRun.waitUntil {
            AppRun.views(activity.window.decorView).filterIsInstance<AdManagerAdView>().count { it.adUnitId == "/news/weather" } == 3
        })
    }

    @Test
    fun tenDayRowOpensItsDetailPager() {
        openWeather()
        click("Mon")
        assertShows("10-day forecast")
        // The pager opens on the tapped day: its tab and its page's card name it.
        // (ten days from a Saturday: Mon and Sat twice among the tabs).
        assertTrue(AppRun.waitUntil { dialogTexts().count { it == "Mon" } == 3 })
        click("Wed")
        assertTrue(AppRun.waitUntil { dialogTexts().count { it == "Wed" } == 2 && dialogTexts().count { it == "Mon" } == 2 })
    }

    @Test
    fun fullForecastOfTheConditionsCardOpensTheTenDayPage() {
        openWeather()
        assertShows("41", "Partly Cloudy")
        click("Full forecast")
        assertShows("10-day forecast")
        // The pager opens on the first day: its tab (Sat twice among the tabs) and its page's card name it.
        assertTrue(AppRun.waitUntil { dialogTexts().count { it == "Sat" } == 3 })
    }

    @Test
    fun alertCountIsListedAndTheAlertIdOpensTheDetail() {
        openWeather(extras = mapOf("NWS_ALERT_ID" to "nws-1001"))
        // Over the forecast's alert and school-closing counts, the alert's detail.
        assertShows("Alerts", "Closings")
        assertShows("Winter Storm Warning", "Heavy snow expected")
        // Its expiry, in the alert area's local time.
        assertShows("Sat, Dec 12, 7:00 PM")
    }

    @Test
    fun alertCountIsDrawnAcrossTheCardAndOpensItsServedLink() {
        openWeather()
        val label = waitForNode { it.texts() == listOf("Alerts") }
        // Its row (count and label) takes half the card, not squeezed out of sight.
        assertTrue(label.parent!!.size.toString(), label.parent!!.size.width > 100)
        perform(label)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started?.component?.className)
        assertEquals("http://localhost/weather/alerts", started.getStringExtra("args_url"))
    }

    @Test
    fun locationSearchedSavedAndSelectedDrivesTheForecast() {
        openWeather()
        openSettings("Locations")
        // The saved locations are listed under their header.
        assertShows("Saved locations", "Antarctica")
        search("Balt")
        click("Baltimore, MD")
        assertTrue(AppRun.waitUntil {
            AppRun.onIo { NbcRoomDatabase.getInstance().locationDao().getSavedLocations() }.any { it.name == "Baltimore" }
        })
        back()
        click("Locations")
        // The page lists the saved place before it is picked.
        assertShows("Saved locations", "Baltimore, MD")
        click("Baltimore, MD")
        val shown = AppRun.waitUntil(30_000) { texts().let { "Baltimore" in it && "38" in it && "Washington" !in it } }
        assertTrue("${texts()}", shown)
    }

    @Test
    fun yourCurrentLocationAsksThePermissionThenDrivesTheForecast() {
        val manager = InstrumentationRegistry.getInstrumentation().targetContext.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.2904; longitude = -76.6122 })
        openWeather()
        openSettings("Locations")
        click("Your current location")
        // The system prompt, answered "allow".
        assertTrue(AppRun.waitUntil { shadowOf(activity).lastRequestedPermission != null })
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertTrue(AppRun.waitUntil { AppRun.onIo { NbcRoomDatabase.getInstance().locationDao().getSelectedLocation() }?.name == "Baltimore" })
        back()
        back()
        val shown = AppRun.waitUntil(30_000) { texts().let { "Baltimore" in it && "Washington" !in it } }
        assertTrue("${texts()}", shown)
    }

    @Test
    fun locationSearchWithNoMatchSaysSo() {
        openWeather()
        openSettings("Locations")
        search("Zzyzx")
        assertShows("WE ARE SORRY")
    }

    @Test
    fun unitsSwitchedToCelsiusShowTheForecastInCelsius() {
        openWeather()
        assertShows("41")
        openSettings("Units")
        click("Celsius")
        back()
        click("Close")
        assertTrue(AppRun.waitUntil { texts().let { "5" in it && "41" !in it } })
    }

    @Test
    fun modulesReorderedChangeTheForecastOrder() {
        openWeather()
        assertShows("Conditions")
        // The stand-in's default layout puts the hourly graphs above the ten-day forecast.
        assertTrue(top("Conditions") < top("Mon"))
        openSettings("Reorder feed")
        assertShows("Video forecast", "Radar")
        dragDown("Hourly", "Video forecast", rows = 3)
        back()
        click("Close")
        assertTrue(AppRun.waitUntil { runCatching { top("Conditions") > top("Mon") }.getOrDefault(false) })
    }

    @Test
    fun alertSubscriptionToggledIsKept() {
        openWeather()
        openSettings("Manage weather alerts")
        assertShows("Severe weather")
        val switch = nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        val before = switch.config[SemanticsProperties.ToggleableState]
        perform(switch)
        assertTrue(AppRun.waitUntil {
            nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                .config[SemanticsProperties.ToggleableState] != before
        })
        back()
        // The first switch is the first location's (the current one) severe-weather alerts.
        assertTrue(AppRun.waitUntil {
            AppRun.onIo { NbcRoomDatabase.getInstance().locationDao().getSavedLocations() }
                .single { it.name == "Washington" }.isNWSAlertOn == (before != ToggleableState.On)
        })
    }

    @Test
    fun alertSettingsFollowTheSavedLocationsUntilTheirActivityIsGone() {
        openWeather()
        openSettings("Manage weather alerts")
        assertShows("Severe weather")
        val alerts = ViewModelProvider(activity)[WeatherAlertsViewModel::class.java].alerts
        val dao = NbcRoomDatabase.getInstance().locationDao()
        val saved = AppRun.onIo { dao.getSelectedLocation()!! }
        AppRun.onIo { dao.insertAll(listOf(saved.copy(placeId = "Baltimore", name = "Baltimore", isSelected = false))) }
        assertTrue(AppRun.waitUntil { alerts.any { it.location.name == "Baltimore" } })

        // The activity's destroy clears its view models; the alerts then stop following the table.
        activity.viewModelStore.clear()
        val shown = alerts.map { it.location.name }
        AppRun.onIo { dao.insertAll(listOf(saved.copy(placeId = "Annapolis", name = "Annapolis", isSelected = false))) }
        assertFalse(AppRun.waitUntil(3_000) { alerts.map { it.location.name } != shown })
    }

    @Test
    fun videoForecastOfTheWeatherFeedPlaysWhenTapped() {
        openWeather()
        assertShows("Video forecast", "Winter weather outlook")
        click("Play Button")
        assertTrue(AppRun.waitUntil(30_000) {
            AppRun.fragments(activity.supportFragmentManager).filterIsInstance<PlayerFragment>()
                .any { it.viewModel.player?.currentMediaItem != null }
        })
        // Its preroll request has come back (none is left to answer into the next test): the ad plays first.
        assertTrue(AppRun.waitUntil(30_000) { AppRun.views(activity.window.decorView).any { it is VideoAdView } })
    }

    @Test
    fun breakingStoryOfTheWeatherFeedShowsAndOpens() {
        openWeather()
        assertShows("Breaking news", "Ice storm warning issued for the region")
        click("Ice storm warning issued for the region")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started?.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("Ice storm warning issued for the region", started.getParcelableExtra<Article>("article")?.title)
    }

    @Test
    fun forecastFailureShowsRetryAndRetryLoadsIt() {
        val data = AppRun.copyOfData()
        val forecasts = data.resolve("weather/forecasts.json").toFile()
        val good = forecasts.readText()
        forecasts.writeText("not a forecast")
        openWeather(data)
        assertShows("Retry")
        forecasts.writeText(good)
        click("Retry")
        assertShows("Washington", "41", "Partly Cloudy")
    }

    @Test
    fun headerLocationShowsItsConditionsAndIsSaved() {
        openWeather()
        assertShows("Washington", "41")
        // The shown location is one the user has not saved.
        val dao = NbcRoomDatabase.getInstance().locationDao()
        AppRun.onIo { dao.insertAll(listOf(dao.getSelectedLocation()!!.copy(isCurrentLocation = false))) }
        assertTrue(AppRun.waitUntil { AppRun.onIo { dao.getSavedLocations() }.none { it.name == "Washington" } })
        clickHeader()
        assertTrue(AppRun.waitUntil(30_000) { dialogTexts().containsAll(listOf("Washington", "41", "Partly Cloudy")) })
        click("SAVE LOCATION")
        assertTrue(AppRun.waitWithClock { dialogs(activity.supportFragmentManager).isEmpty() })
        assertTrue(AppRun.onIo { dao.getSavedLocations() }.any { it.name == "Washington" })
        assertShows("Washington", "41", "Partly Cloudy")
    }

    @Test
    fun headerLocationsFailedLoadShowsRetryAndRetryLoadsIt() {
        val data = AppRun.copyOfData()
        val forecasts = data.resolve("weather/forecasts.json").toFile()
        val good = forecasts.readText()
        openWeather(data)
        assertShows("Washington", "41")
        forecasts.writeText("not a forecast")
        clickHeader()
        assertTrue(AppRun.waitUntil(30_000) { "Retry" in dialogTexts() })
        forecasts.writeText(good)
        click("Retry")
        assertTrue(AppRun.waitUntil(30_000) { dialogTexts().containsAll(listOf("Washington", "41", "Partly Cloudy")) })
    }

    private fun openWeather(data: Path = ContentServer.defaultData(), extras: Map<String, String> = emptyMap()) {
        activity = openWeatherTab(servers, data, extras)
    }

    /** The weather settings' entry [item], from the settings button of the weather home. */
    private fun openSettings(item: String) {
        click("Weather settings")
        click(item)
    }

    /** Taps the location's name in the header of the weather home. */
    private fun clickHeader() = perform(AppRun.walk(waitForNode {
        it.config.getOrNull(SemanticsProperties.TestTag) == "adbMAD_test:locationButton"
    }).first { it.config.contains(SemanticsActions.OnClick) })

    /** Taps the search field and types [query], as through the keyboard. */
    private fun search(query: String) {
        val field = waitForNode { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Search city or ZIP code") }
        val root = rootOf(field)
        val at = field.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            AppRun.waitUntil(100) { false }
        }
        var connection: InputConnection? = null
        assertTrue(AppRun.waitUntil { connection = root.onCreateInputConnection(EditorInfo()); connection != null })
        connection!!.commitText(query, 1)
    }

    private fun rootOf(node: SemanticsNode): View = AppRun.windowViews().flatMap { AppRun.composeRoots(it) }
        .first { r -> AppRun.walk(r.semanticsOwner.unmergedRootSemanticsNode).any { it.id == node.id && it.boundsInRoot == node.boundsInRoot } } as View

    /** Taps the node that shows [text] (or its nearest tappable parent). */
    private fun click(text: String) {
        perform(waitForNode { it.texts().any { t -> t == text } })
    }

    private fun perform(node: SemanticsNode) {
        var target: SemanticsNode? = node
        while (target != null && !target.config.contains(SemanticsActions.OnClick)) target = target.parent
        checkNotNull(target) { "nothing tappable at $node" }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Back, as the system's back button: to the top dialog, else to the activity. */
    private fun back() {
        val dialog = dialogs(activity.supportFragmentManager).lastOrNull()
        if (dialog != null) dialog.onBackPressed() else activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil(500) { false }
    }

    /** Long-presses the row showing [text] and drags it down past [rows] rows of the pitch to [nextText]'s row. */
    private fun dragDown(text: String, nextText: String, rows: Int) {
        val root = (listOf(activity.window.decorView) + dialogs(activity.supportFragmentManager).map { it.window!!.decorView })
            .flatMap { AppRun.composeRoots(it) }
            .last { r -> (r as View).isShown && AppRun.walk(r.semanticsOwner.unmergedRootSemanticsNode).any { it.texts().contains(text) } }
        val all = AppRun.walk(root.semanticsOwner.unmergedRootSemanticsNode)
        val from = all.last { it.texts().contains(text) }.boundsInRoot.center
        val pitch = all.last { it.texts().contains(nextText) }.boundsInRoot.center.y - from.y
        val looper = shadowOf(Looper.getMainLooper())
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.x, y, 0)
            (root as View).dispatchTouchEvent(event)
            event.recycle()
            looper.idleFor(Duration.ofMillis(20))
            root.measureAndLayoutForTest()
        }
        send(MotionEvent.ACTION_DOWN, from.y)
        // The long press is timed by the coroutines' own clock, which runs in real time.
        AppRun.waitUntil(1_000) { false }
        var y = from.y
        repeat(rows * 8 + 4) {
            y += pitch / 8
            send(MotionEvent.ACTION_MOVE, y)
            AppRun.waitUntil(50) { false }
        }
        send(MotionEvent.ACTION_UP, y)
    }

    /** The top of the last node showing [text], in its window. */
    private fun top(text: String): Float = nodes().last { it.texts().contains(text) }.positionInWindow.y

    private fun waitForNode(match: (SemanticsNode) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        AppRun.waitUntil(30_000) { found = nodes().lastOrNull(match); found != null }
        return found ?: fail("no such node in ${texts()}") as Nothing
    }

    private fun assertShows(vararg wanted: String) {
        val shown = AppRun.waitUntil(30_000) { texts().let { t -> wanted.all { w -> t.any { it.contains(w) } } } }
        if (!shown) fail("not all of ${wanted.toList()} in ${texts()}")
    }

    private fun dialogs(fm: FragmentManager): List<Dialog> = fm.fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }) + dialogs(f.childFragmentManager)
    }

    private fun nodes(): List<SemanticsNode> = AppRun.composeNodes()

    private fun SemanticsNode.texts(): List<String> = AppRun.labels(this)

    private fun texts(): List<String> = nodes().flatMap { it.texts() }

    private fun dialogTexts(): List<String> = dialogs(activity.supportFragmentManager).map { it.window!!.decorView }
        .flatMap { AppRun.composeRoots(it) }.flatMap { AppRun.walk(it.semanticsOwner.unmergedRootSemanticsNode) }.flatMap { it.texts() }

}

/**
 * The app of a returning user on the stand-in's [data], on its Weather tab. The device has been up
 * a while, as the app's throttled taps expect, and is in touch mode as a user's taps leave it (so
 * no window hands its first text field the focus).
 */
internal fun openWeatherTab(
    servers: MutableList<AutoCloseable>,
    data: Path = ContentServer.defaultData(),
    extras: Map<String, String> = emptyMap()
): HomeActivity {
    servers += AppRun.startReturning(data)
    val activity = AppRun.launch(extras = extras).get()
    assertTrue(AppRun.waitUntil { (activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.menu?.size() ?: 0) > 0 })
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    AppRun.selectTab(activity, "Weather")
    return activity
}
