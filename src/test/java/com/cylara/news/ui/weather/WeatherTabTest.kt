package com.cylara.news.ui.weather

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.HomeActivity
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.start.AppRun
import com.cylara.stubs.content.ContentServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Weather tab's jobs from the app's start as a returning user, against the content stand-in's
 * forecast, alert and location data; the screen is read through its Compose semantics.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherTabTest {

    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() = servers.forEach { it.close() }

    private fun openWeather(data: Path = ContentServer.defaultData(), extras: Map<String, String> = emptyMap()): HomeActivity {
        servers += AppRun.startContent(data)
        DevSharedPreferenceStorage(ApplicationProvider.getApplicationContext()).setOnboardingCompleted()
        val activity = AppRun.launch(extras = extras).get()
        current = activity
        waitFor { (activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.menu?.size() ?: 0) > 0 }
        // The device has been up a while, as the app's throttled taps expect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = (0 until tabs.menu.size()).map { tabs.menu.getItem(it) }.first { it.title == "Weather" }.itemId
        return activity
    }

    /**
     * Lets the app work until [done] holds: the main looper's clock moves on, so delayed work
     * (throttled taps, animations, frames) runs too.
     */
    private fun waitFor(timeoutMillis: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            layOut()
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /**
     * Measures and places what the compositions changed since the last frame (Robolectric runs
     * no layout pass for them on its own).
     */
    private fun layOut() {
        val activity = current ?: return
        (listOf(activity.window.decorView) + dialogs(activity.supportFragmentManager)).flatMap { roots(it) }
            .forEach { it.measureAndLayoutForTest() }
    }

    private var current: HomeActivity? = null

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogs(fm: FragmentManager): List<View> = fm.fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.window?.decorView) + dialogs(f.childFragmentManager)
    }

    private fun nodes(activity: HomeActivity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + dialogs(activity.supportFragmentManager)).flatMap { roots(it) }
            .filter { (it as View).isShown }
            .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts(activity: HomeActivity): List<String> = nodes(activity).flatMap { it.texts() }

    private fun assertShows(activity: HomeActivity, vararg wanted: String) {
        val shown = waitFor(30_000) { texts(activity).let { t -> wanted.all { w -> t.any { it.contains(w) } } } }
        if (!shown) fail("not all of ${wanted.toList()} in ${texts(activity)}")
    }

    @Test
    fun alertIdExtraOpensTheAlertDetail() {
        val activity = openWeather(extras = mapOf("NWS_ALERT_ID" to "nws-1001"))
        assertShows(activity, "Winter Storm Warning", "Heavy snow expected")
    }
}
