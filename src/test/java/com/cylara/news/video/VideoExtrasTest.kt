package com.cylara.news.video

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.player.PlayerFragment
import com.cylara.news.start.AppRun
import com.cylara.news.videoplayer.ads.NbcPrerollAdView
import com.cylara.news.videoplayer.view.NbcPlayerView
import com.cylara.stubs.content.ContentServer
import com.cylara.stubs.identity.IdentityServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mparticle.MParticle
import com.veldato.nbcots.nbcwashington.android.R
import java.nio.file.Files
import java.nio.file.Path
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
import tv.freewheel.renderers.temporal.VideoAdView

/**
 * The player's extras from the app's start (the Watch tab's live video): the preroll from the ad
 * server before the content, a failing ad request, share.
 */
@RunWith(RobolectricTestRunner::class)
class VideoExtrasTest {

    private val servers = mutableListOf<AutoCloseable>()

    @Before
    fun noEndlessAnimations() {
        Settings.Global.putFloat(
            ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 0f
        )
    }

    @After
    fun tearDown() = servers.forEach { it.close() }

    companion object {
        private lateinit var identity: IdentityServer

        /** The preroll request carries the visitor's mParticle id, which the sign-in SDK's start gives. */
        @JvmStatic
        @BeforeClass
        fun startIdentity() {
            identity = AppRun.startIdentity()
        }

        @JvmStatic
        @AfterClass
        fun stopIdentity() = identity.close()
    }

    @Test
    fun prerollPlaysBeforeTheContent() {
        val player = watchPlayer(ContentServer.defaultData())

        // The served ad plays in the ad view over the player; the content waits.
        assertTrue(waitFor { views(player.requireView()).any { it is VideoAdView } })
        val adStarted = SystemClock.uptimeMillis()
        assertTrue(views(player.requireView()).any { it is NbcPrerollAdView })
        assertNull(playerView(player).player)

        // Once its 6 seconds have run, the ad view goes and the content plays.
        assertTrue(waitFor { playerView(player).player != null })
        val adTime = SystemClock.uptimeMillis() - adStarted
        assertTrue("the ad ran $adTime ms", adTime >= 5_900)
        assertTrue(views(player.requireView()).none { it is NbcPrerollAdView })
        assertEquals(
            "http://localhost:${AppRun.CONTENT_PORT}/video/live.m3u8",
            playerView(player).player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        )
        // It starts muted, as the served config's mute default says.
        assertEquals(0f, playerView(player).player!!.volume)
    }

    @Test
    fun failingAdRequestStillPlaysTheContent() {
        // The ad server answers this request with an error.
        val data = copyOfData()
        Files.delete(data.resolve("ads.xml"))
        val player = watchPlayer(data)

        assertTrue(waitFor { playerView(player).player != null })
        assertTrue(views(player.requireView()).none { it is NbcPrerollAdView })
    }

    @Test
    fun shareOpensTheShareSheet() {
        // An ad server without ads: the content plays at once.
        val data = copyOfData()
        val ads = data.resolve("ads.xml").toFile()
        ads.writeText(ads.readText().replace(Regex("(?s)<temporalAdSlot.*</temporalAdSlot>"), ""))
        val player = watchPlayer(data)
        assertTrue(waitFor { playerView(player).player != null })

        player.requireView().findViewById<View>(R.id.exo_share).performClick()

        val chooser = shadowOf(player.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("News 24/7", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    /** As AppRun.waitUntil, with the clock moving on, so that delays and the ad's time run. */
    private fun waitFor(timeoutMillis: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    private fun copyOfData(): Path = Files.createTempDirectory("content").also {
        ContentServer.defaultData().toFile().copyRecursively(it.toFile())
    }

    private fun playerView(player: PlayerFragment): NbcPlayerView =
        player.requireView().findViewById(R.id.player_view)

    /** Home, the Watch tab, and its live video's player. */
    private fun watchPlayer(data: Path): PlayerFragment {
        servers += AppRun.startContent(data)
        DevSharedPreferenceStorage(ApplicationProvider.getApplicationContext()).setOnboardingCompleted()
        val activity: FragmentActivity = AppRun.launch().get()
        // The preroll request carries the visitor's mParticle id. mParticle's identity service (https
        // only) can't be had here, so the SDK is given the id its identify call would answer with.
        assertTrue(waitFor { MParticle.getInstance() != null })
        MParticle.getInstance()!!.Internal().a().a(4_242_424_242L, false)
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(AppRun.waitUntil { tabs.menu.size() > 0 })
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "Watch" }.itemId
        assertTrue(AppRun.waitUntil { fragments(activity.supportFragmentManager).any { it is PlayerFragment } })
        return fragments(activity.supportFragmentManager).filterIsInstance<PlayerFragment>().single()
    }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
