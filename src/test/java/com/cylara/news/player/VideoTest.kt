/*
 * Drives the app's video features against local content, ad and identity servers, mostly through
 * the Watch tab's player fragment. tab launches the app, waits for home and its bottom tabs,
 * selects a tab and waits for a fragment that until accepts; watchPlayer and playing then take the
 * single PlayerFragment from it. Tests that change served content edit a file in the path
 * copyOfData returns before starting a server on it, and withoutAds strips the ad slots from that
 * path's ad response. The identity server runs once for the whole class, while each test's content
 * servers are closed after it.
 */
package com.cylara.news.player

import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.PIPActivity
import com.cylara.news.VerticalVideoPlayerActivity
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.news.live.WatchFragment
import com.cylara.news.start.AppRun
import com.cylara.news.videoplayer.ads.NbcPrerollAdView
import com.cylara.news.videoplayer.view.NbcPlayerView
import com.cylara.stubs.content.ContentServer
import com.cylara.stubs.identity.IdentityServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.cylara.news.network.model.Video
import com.cylara.news.ui.model.VideoPlayList
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.freewheel.renderers.temporal.VideoAdView

/**
 * Video from the app's start: the Watch tab's live stream and guide, its video resolved from SMIL
 * and handed to the player; the preroll from the ad server before the content, a failing ad
 * request, share; picture-in-picture with its play and pause actions; the end card; the feed's
 * vertical videos carousel opening the vertical player, which plays the tapped video and the next
 * one a swipe brings.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTest {

    /**
     * Every server a test starts is added here so tearDown can close it.
     */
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
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun watchTabShowsLiveStreamAndGuide() {
        val activity = tab("Watch")
        // Both channel names must show before the other texts are checked, since they only appear
        // once the served guide has loaded.
        assertTrue(AppRun.waitUntil { AppRun.texts(activity.window.decorView).containsAll(listOf("News 24/7", "Weather Now")) })
        val texts = AppRun.texts(activity.window.decorView)
        // Passing the text list as the message prints what was on screen if the assertion fails.
        assertTrue(texts.toString(), texts.contains("Local news, weather and traffic, around the clock."))
        assertTrue(texts.toString(), texts.contains("ON NOW"))

        // The live item's SMIL is resolved to its stream, which the player is given.
        val player = playing(activity)
        // The player's URI is the stream on the content port, not the SMIL address in the feed,
        // which shows the resolution step ran.
        assertEquals(
            "http://localhost:${AppRun.CONTENT_PORT}/video/live.m3u8",
            player.viewModel.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()
        )
        assertEquals(true, player.viewModel.startVideo.liveStream)
    }

    @Test
    fun liveItemWithNoPlayableSourceSaysSo() {
        val data = AppRun.copyOfData()
        val watch = data.resolve("watch.json").toFile()
        // Removing the smil entry leaves the live item with no source to resolve.
        watch.writeText(watch.readText().replace("\"smil\": \"{{base}}/video/live.smil\",", ""))
        val activity = tab("Watch", data)

        assertTrue(AppRun.waitUntil { AppRun.texts(activity.window.decorView).contains("Live stream not available") })
        // The channel name still shows; only its stream is unavailable.
        assertTrue(AppRun.texts(activity.window.decorView).contains("News 24/7"))
    }

    @Test
    fun liveStreamGoesFullScreenAndBack() {
        val activity = tab("Watch")
        val player = playing(activity)

        // The parent before full screen is kept and compared by identity, so the test checks the
        // view returns to that same container.
        val inPlace = player.requireView().parent
        player.requireView().findViewById<View>(R.id.exo_fullscreen).performClick()
        AppRun.waitUntil { player.requireView().parent !== inPlace }
        // Full screen moves the player's view into the activity's content root.
        assertTrue(player.requireView().parent === activity.findViewById<ViewGroup>(android.R.id.content))

        // Back first leaves full screen instead of finishing the activity, as the isFinishing
        // check confirms.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.waitUntil { player.requireView().parent === inPlace }
        assertTrue(player.requireView().parent === inPlace)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun prerollPlaysBeforeTheContent() {
        val player = watchPlayer()

        // The served ad plays in the ad view over the player; the content waits.
        assertTrue(AppRun.waitWithClock { AppRun.views(player.requireView()).any { it is VideoAdView } })
        // Timing starts once the ad view is seen, so adTime runs from then until the content
        // player is attached.
        val adStarted = SystemClock.uptimeMillis()
        assertTrue(AppRun.views(player.requireView()).any { it is NbcPrerollAdView })
        // No player on the player view while the ad shows means the content has not begun.
        assertNull(playerView(player).player)

        // Once its 6 seconds have run, the ad view goes and the content plays.
        assertTrue(AppRun.waitWithClock { playerView(player).player != null })
        val adTime = SystemClock.uptimeMillis() - adStarted
        // Asserting at least 5,900 ms instead of 6,000 allows the ad view to have been seen up to
        // 100 ms after the ad began.
        assertTrue("the ad ran $adTime ms", adTime >= 5_900)
        assertTrue(AppRun.views(player.requireView()).none { it is NbcPrerollAdView })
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
        val data = AppRun.copyOfData()
        Files.delete(data.resolve("ads.xml"))
        val player = watchPlayer(data)

        // Even with the ad request failing, the content player gets attached and no preroll view
        // is left behind.
        assertTrue(AppRun.waitWithClock { playerView(player).player != null })
        assertTrue(AppRun.views(player.requireView()).none { it is NbcPrerollAdView })
    }

    @Test
    fun shareOpensTheShareSheet() {
        // An ad server without ads: the content plays at once.
        val player = watchPlayer(withoutAds(AppRun.copyOfData()))
        assertTrue(AppRun.waitWithClock { playerView(player).player != null })

        // The click starts the chooser right away, so nextStartedActivity is read without waiting.
        player.requireView().findViewById<View>(R.id.exo_share).performClick()

        val chooser = shadowOf(player.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The inner send intent's subject is the live item's title.
        assertEquals("News 24/7", send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun pipButtonPlaysTheVideoInThePipWindowWithPlayAndPause() {
        val player = watchPlayer(withoutAds(AppRun.copyOfData()))
        assertTrue(AppRun.waitWithClock { playerView(player).player != null })

        player.requireView().findViewById<View>(R.id.exo_pip).performClick()
        // The picture-in-picture activity is started through the application, so the application's
        // shadow, not the player's activity, records it.
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        assertTrue(AppRun.waitUntil { app.peekNextStartedActivity() != null })
        val started = app.nextStartedActivity
        assertEquals("com.cylara.news.PIPActivity", started.component!!.className)
        // Robolectric only records the start, so the activity is built by hand from the recorded
        // intent.
        val pip = Robolectric.buildActivity(PIPActivity::class.java, started).setup().get()
        assertTrue(pip.isInPictureInPictureMode)
        // The system reports the window it made.
        pip.onPictureInPictureModeChanged(true, pip.resources.configuration)
        // Both the picture-in-picture player and a PlayerView must exist before the media item is
        // read.
        assertTrue(AppRun.waitUntil { pip.playerViewModel.exoPlayer != null && AppRun.views(pip.window.decorView).any { it is androidx.media3.ui.PlayerView } })
        val exo = pip.playerViewModel.exoPlayer!!
        assertEquals("http://localhost:${AppRun.CONTENT_PORT}/video/live.m3u8", exo.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(exo.playWhenReady)

        // The window's pause action, then its play action.
        pip.createPipAction(R.drawable.ic_pause, 101).actionIntent.send()
        // The action built with the pause icon clears playWhenReady; the one with the play icon
        // below sets it again.
        assertTrue(AppRun.waitUntil { !exo.playWhenReady })
        pip.createPipAction(R.drawable.ic_play, 100).actionIntent.send()
        assertTrue(AppRun.waitUntil { exo.playWhenReady })
    }

    @Test
    fun topNewsVerticalVideosShowInACarouselAndOpenTheVerticalPlayer() {
        val data = AppRun.copyOfData()
        val feed = data.resolve("feeds/top-news.json").toFile()
        val stream = "http://localhost:${AppRun.CONTENT_PORT}/video/live.m3u8"
        // Puts a vertical-videos block of four videos at the head of the top-news items; the first
        // three streams differ only in their v query, and the fourth has no m3u8Url, which the
        // last swipe reaches.
        feed.writeText(feed.readText().replaceFirst("\"items\": [", """"items": [{"type": "vertical-videos", "name": "Shorts",
            "items": [{"type": "video", "id": 1401, "title": "Harbor tour", "uri": "cylaranews://content/1401", "m3u8Url": "$stream?v=1401"},
                      {"type": "video", "id": 1402, "title": "Snow day", "uri": "cylaranews://content/1402", "m3u8Url": "$stream?v=1402"},
                      {"type": "video", "id": 1403, "title": "Fog lifts", "uri": "cylaranews://content/1403", "m3u8Url": "$stream?v=1403"},
                      {"type": "video", "id": 1404, "title": "No stream", "uri": "cylaranews://content/1404"}]}, """))
        // An ad server without ads: each video plays once its preroll request has come back.
        withoutAds(data)
        // The feed is edited before the server starts, so the first feed request already sees the
        // carousel.
        servers += AppRun.startReturning(data)
        val activity = AppRun.launch().get()

        // The block is named Shorts in the feed but shown as SHORTS.
        assertTrue(AppRun.waitUntil { AppRun.texts(activity.window.decorView).containsAll(listOf("SHORTS", "Harbor tour", "Snow day")) })
        var card: SemanticsNode? = AppRun.composeNodes().first { "Snow day" in AppRun.labels(it) }
        // The title's node has no click action of its own; walking up the parents finds the
        // nearest node with OnClick, the card, and ends at null if there is none.
        while (card != null && SemanticsActions.OnClick !in card.config) card = card.parent
        card!!.config[SemanticsActions.OnClick].action!!.invoke()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.cylara.news.VerticalVideoPlayerActivity", started.component!!.className)
        @Suppress("DEPRECATION")
        val list = started.getParcelableExtra<VideoPlayList>("arg_loadvideo")!!
        // Position 1 is the tapped Snow day, second of the four, and the playlist carries all
        // four, the one with no stream included.
        assertEquals(1, list.position)
        assertEquals(listOf("Harbor tour", "Snow day", "Fog lifts", "No stream"), list.items.map { (it as Video).title })

        // The vertical player shows the tapped video and plays its stream.
        val vertical = Robolectric.buildActivity(VerticalVideoPlayerActivity::class.java, started).setup().get()
        // Passes only when the title is on screen and the player is set to play that exact stream
        // URI, so a player still on the previous video fails it.
        val playing = { title: String, uri: String ->
            AppRun.waitWithClock { title in AppRun.texts(vertical.window.decorView) &&
                vertical.viewModel.videoProcessor.exoPlayerWrapper.player?.let { it.playWhenReady && it.currentMediaItem?.localConfiguration?.uri.toString() == uri } == true }
        }
        assertTrue(playing("Snow day", "$stream?v=1402"))
        // A swipe up plays the next video; one with no stream says so.
        val swipe = { AppRun.composeNodes().first { SemanticsActions.PageDown in it.config }.config[SemanticsActions.PageDown].action!!.invoke() }
        swipe()
        assertTrue(playing("Fog lifts", "$stream?v=1403"))
        swipe()
        // The fourth video has no stream, so an error with a retry shows instead of playback.
        assertTrue(AppRun.waitWithClock { AppRun.texts(vertical.window.decorView).containsAll(listOf("Something went wrong", "Retry")) })
    }

    @Test
    fun theEndOfAVideoShowsTheEndCardWithTheNextVideos() {
        servers += AppRun.startReturning()
        // The content link makes home start the detail screen; the test builds DetailActivity from
        // the intent home started.
        val home = AppRun.launch("cylaranews://content/3000").get()
        assertTrue(AppRun.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertTrue(AppRun.waitUntil { AppRun.fragments(detail.supportFragmentManager).any { it is PlayerFragment } })
        val player = AppRun.fragments(detail.supportFragmentManager).filterIsInstance<PlayerFragment>().single()
        assertTrue(AppRun.waitUntil { player.viewModel.player?.currentMediaItem != null })

        // The player reports the video's end.
        player.viewModel.onPlaybackStateChanged(androidx.media3.common.Player.STATE_ENDED)

        // Reporting STATE_ENDED straight to the view model brings up the end card without playing
        // the video through.
        assertTrue(AppRun.waitUntil { player.endVideoLayout.isShown })
        // The next videos of the page, with the countdown to the next one.
        val texts = AppRun.texts(player.endVideoLayout)
        // The other two titles are the page's next videos, shown alongside the countdown.
        assertTrue(texts.toString(), texts.containsAll(listOf("Local school wins robotics title", "Museum unveils winter exhibit", "10")))
    }

    /** [data] with an ad server that answers with no ad slots. */
    private fun withoutAds(data: Path): Path = data.also {
        val ads = it.resolve("ads.xml").toFile()
        // (?s) lets the dot match newlines, and the greedy match removes everything from the first
        // opening temporalAdSlot tag to the last closing one, so no slot is left.
        ads.writeText(ads.readText().replace(Regex("(?s)<temporalAdSlot.*</temporalAdSlot>"), ""))
    }

    private fun playerView(player: PlayerFragment): NbcPlayerView =
        player.requireView().findViewById(R.id.player_view)

    /** Home, the Watch tab, and its live video's player. */
    private fun watchPlayer(data: Path = ContentServer.defaultData()): PlayerFragment {
        // Waits for the PlayerFragment itself, not just the Watch tab, so the callers can watch
        // the ad from its start.
        val activity = tab("Watch", data) { it is PlayerFragment }
        return AppRun.fragments(activity.supportFragmentManager).filterIsInstance<PlayerFragment>().single()
    }

    private fun playing(activity: FragmentActivity): PlayerFragment {
        // Waits first for the fragment, then for its player to have a current media item, meaning
        // the stream has been handed over.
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
        // Each call starts its own server and adds it to servers so tearDown closes it.
        servers += AppRun.startReturning(data)
        val activity = AppRun.launch().get()
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The bottom tabs' menu fills after home appears; selecting earlier would find no tab.
        assertTrue(AppRun.waitUntil { tabs.menu.size() > 0 })
        AppRun.selectTab(activity, title)
        // until defaults to the Watch tab's fragment.
        assertTrue(AppRun.waitUntil { AppRun.fragments(activity.supportFragmentManager).any(until) })
        return activity
    }

    companion object {
        /**
         * Shared by all tests in the class: started once before the first and stopped once after
         * the last.
         */
        private lateinit var identity: IdentityServer

        /** mParticle, whose user id the preroll request carries, starts against the local identity service. */
        @JvmStatic
        @BeforeClass
        fun startIdentity() {
            identity = AppRun.startIdentity()
        }

        @JvmStatic
        @AfterClass
        fun stopIdentity() = AppRun.stopIdentity(identity)
    }
}
