package com.cylara.news.player

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.news.live.WatchFragment
import com.cylara.news.start.AppRun
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R
import com.cylara.stubs.content.ContentServer
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Video from the app's start: the Watch tab's live stream and guide, its video resolved from SMIL
 * and handed to the player.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTest {

    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun noEndlessAnimations() {
        // The guide's "on now" dot blinks for ever; with animations off (a device setting) the
        // main looper can go idle.
        Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 0f
        )
    }

    @After
    fun tearDown() = servers.forEach { it.close() }

    @Test
    fun watchTabShowsLiveStreamAndGuide() {
        val activity = tab("Watch")
        assertTrue(AppRun.waitUntil { AppRun.texts(activity.window.decorView).containsAll(listOf("News 24/7", "Weather Now")) })
        val texts = AppRun.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("Local news, weather and traffic, around the clock."))
        assertTrue(texts.toString(), texts.contains("ON NOW"))

        // The live item's SMIL is resolved to its stream, which the player is given.
        val player = playing(activity)
        assertEquals(
            "http://localhost:${AppRun.CONTENT_PORT}/video/live.m3u8",
            player.viewModel.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        )
        assertEquals(true, player.viewModel.startVideo.liveStream)
    }

    @Test
    fun liveItemWithNoPlayableSourceSaysSo() {
        val data = Files.createTempDirectory("content")
        ContentServer.defaultData().toFile().copyRecursively(data.toFile())
        val watch = data.resolve("watch.json").toFile()
        watch.writeText(watch.readText().replace("\"smil\": \"{{base}}/video/live.smil\",", ""))
        val activity = tab("Watch", data)

        assertTrue(AppRun.waitUntil { AppRun.texts(activity.window.decorView).contains("Live stream not available") })
        assertTrue(AppRun.texts(activity.window.decorView).contains("News 24/7"))
    }

    @Test
    fun liveStreamGoesFullScreenAndBack() {
        val activity = tab("Watch")
        val player = playing(activity)

        val inPlace = player.requireView().parent
        player.requireView().findViewById<View>(R.id.exo_fullscreen).performClick()
        AppRun.waitUntil { player.requireView().parent !== inPlace }
        assertTrue(player.requireView().parent === activity.findViewById<ViewGroup>(android.R.id.content))

        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil { player.requireView().parent === inPlace }
        assertTrue(player.requireView().parent === inPlace)
        assertTrue(!activity.isFinishing)
    }

    private fun playing(activity: FragmentActivity): PlayerFragment {
        assertTrue(AppRun.waitUntil { AppRun.fragments(activity.supportFragmentManager).any { it is PlayerFragment } })
        val player = AppRun.fragments(activity.supportFragmentManager).filterIsInstance<PlayerFragment>().single()
        assertTrue(AppRun.waitUntil { player.viewModel.player?.currentMediaItem != null })
        return player
    }

    private fun tab(
        title: String,
        data: Path = ContentServer.defaultData(),
        until: (Fragment) -> Boolean = { it is WatchFragment }
    ): FragmentActivity {
        servers += AppRun.startReturning(data)
        val activity = AppRun.launch().get()
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(AppRun.waitUntil { tabs.menu.size() > 0 })
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == title }.itemId
        assertTrue(AppRun.waitUntil { AppRun.fragments(activity.supportFragmentManager).any(until) })
        return activity
    }
}
