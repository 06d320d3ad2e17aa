package com.cylara.news.weather

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cylara.news.HomeActivity
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.start.AppRun
import com.cylara.news.ui.weather.openWeatherTab
import com.cylara.news.ui.view.NbcAdView
import com.weather.pangea.geom.LatLng
import com.wsi.mapsdk.map.WSIMapView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The weather tab's radar from the app's start as a returning user: its layers and overlays sheet
 * and its timeline, read through the Compose semantics of every window and the map stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RadarTest {

    private val servers = mutableListOf<AutoCloseable>()
    private lateinit var activity: HomeActivity

    @After
    fun tearDown() = servers.forEach { it.close() }

    @Test
    fun timelineStepsAndLayerAndOverlayToggle() {
        openRadar()
        val map = mapView()
        // The radar layer is the one active on opening.
        assertEquals("Radar", map.wsiMap.activeRasterLayer?.name)

        // A timeline step: the scrubber's slider set to the third frame shows that frame's time.
        val frames = map.wsiMap.loopTimes
        assertTrue(frames.size > 2)
        val slider = waitForNode { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // The slider's value is a frame index, so 2f selects the third frame.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(2f)
        // The label uses the device's default locale, so the expected text is formatted the same
        // way.
        assertShows(SimpleDateFormat("EEE h:mm a", Locale.getDefault()).format(Date(frames[2])))
        assertEquals(2, map.wsiMap.frameIndex)

        // A layer toggled from the layers sheet: the map shows it and the chip names it.
        click("Layers")
        click("Satellite")
        assertShows("SATELLITE")
        // This wait's result is not asserted; the assertEquals after it does the check.
        AppRun.waitWithClock { map.wsiMap.activeRasterLayer?.name == "Satellite" }
        assertEquals("Satellite", map.wsiMap.activeRasterLayer?.name)

        // An overlay turned on and off again from the overlays page.
        click("Overlays")
        click("Lightning")
        // The overlay is looked up once after the tap, and its isOn is then polled.
        val lightning = map.wsiMap.allGeoOverlays.first { it.name == "Lightning" }
        assertTrue(AppRun.waitWithClock { lightning.isOn })
        click("Lightning")
        assertTrue(AppRun.waitWithClock { !lightning.isOn })
    }

    @Test
    fun timeFramesTheLayerLacksCannotBeChosen() {
        openRadar()
        val map = mapView()
        click("Layers")
        click("Satellite")
        AppRun.waitWithClock { map.wsiMap.activeRasterLayer?.name == "Satellite" }
        val pastFrames = map.wsiMap.loopTimes.size

        // The satellite layer has no forecast frames: its Future toggle stays disabled.
        val future = clickable("Future")
        assertTrue(future.config.contains(SemanticsProperties.Disabled))

        // The radar layer has them: Future gives the forecast loop, starting at the present.
        click("Radar")
        AppRun.waitWithClock { map.wsiMap.activeRasterLayer?.name == "Radar" }
        click("Future")
        // The future loop must differ in length from the past one and start no earlier than the
        // radar's last past frame.
        assertTrue(AppRun.waitWithClock { map.wsiMap.loopTimes.size != pastFrames && map.wsiMap.loopTimes.first() >= map.wsiMap.activeRasterLayer!!.loopTimes(com.wsi.mapsdk.map.WSIMapTimeDisplayMode.PAST).last() })
    }

    @Test
    fun forecastRadarCardCentresTheMapOnTheForecastLocationAndOpensTheRadar() {
        openWeather()
        assertShows("Live radar", "Open radar")
        val selected = AppRun.onIo { NbcRoomDatabase.getInstance().locationDao().getSelectedLocation()!! }
        val at = LatLng(selected.latitude, selected.longitude)
        val map = mapView()
        // The camera must target exactly the stored location's coordinates, and the map must hold
        // one marker there.
        assertTrue(AppRun.waitWithClock { map.wsiMap.cameraPosition?.target == at })
        assertEquals(listOf(at), map.wsiMap.markers.map { it.position })
        assertShows(selected.getDisplayName())
        // The card's button opens the radar tab.
        click("Open radar")
        assertShows("LIVE RADAR")
    }

    @Test
    fun radarAdIsRequestedAndLeavesWhenNoneFills() {
        openWeather()
        val tab = clickable("radar")
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        // Task by task, so the ad slot is seen between its request and the stand-in's no-fill answer.
        val looper = shadowOf(Looper.getMainLooper())
        var requested: String? = null
        // Wall-clock limit of 30 s, since the loop runs tasks by hand rather than through a wait
        // helper.
        val end = System.currentTimeMillis() + 30_000
        while (requested == null && System.currentTimeMillis() < end) {
            // Duration.ZERO means no task is scheduled, so the loop sleeps 5 ms to let background
            // answers post one; otherwise it runs just one task.
            if (looper.nextScheduledTaskTime == Duration.ZERO) Thread.sleep(5) else looper.runOneTask()
            // The forecast page's ads ("/news/weather") are there until the radar tab takes its place.
            requested = ads(activity.window.decorView).mapNotNull { it.adView?.adUnitId }.firstOrNull { it != "/news/weather" }
        }
        assertEquals("/weather/forecast", requested)
        // With no fill, no NbcAdView remains anywhere in the window.
        assertTrue(AppRun.waitWithClock { findAd(activity.window.decorView) == null })
        assertShows("LIVE RADAR")
    }

    private fun findAd(view: View): NbcAdView? = ads(view).firstOrNull()

    private fun ads(view: View): List<NbcAdView> = when (view) {
        is NbcAdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { ads(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openRadar() {
        openWeather()
        click("radar")
        assertShows("LIVE RADAR")
    }

    private fun openWeather() {
        activity = openWeatherTab(servers)
    }

    private fun mapView(): WSIMapView {
        var found: WSIMapView? = null
        AppRun.waitWithClock { found = find(activity.window.decorView); found != null }
        return found ?: throw AssertionError("no radar map on the screen")
    }

    private fun find(view: View): WSIMapView? = when (view) {
        is WSIMapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(): List<SemanticsNode> = AppRun.composeNodes()

    private fun SemanticsNode.texts(): List<String> = AppRun.labels(this)

    private fun waitForNode(match: (SemanticsNode) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        AppRun.waitWithClock { found = nodes().firstOrNull(match); found != null }
        return found ?: throw AssertionError("no such node in ${nodes().flatMap { it.texts() }}")
    }

    /** The nearest clickable node at or above the node showing [text]. */
    private fun clickable(text: String): SemanticsNode {
        val shown = waitForNode { node -> node.texts().any { it == text } }
        return generateSequence(shown) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("$text is not clickable")
    }

    private fun click(text: String) {
        clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
        // A fixed 500 ms pause after each tap, since the condition never holds.
        AppRun.waitWithClock(500) { false }
    }

    private fun assertShows(vararg wanted: String) {
        val shown = AppRun.waitWithClock { nodes().flatMap { it.texts() }.let { t -> wanted.all { w -> t.any { it.contains(w) } } } }
        if (!shown) fail("not all of ${wanted.toList()} in ${nodes().flatMap { it.texts() }}")
    }
}
