package com.cylara.news.ui.weather

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentDialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.HomeActivity
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.start.AppRun
import com.cylara.stubs.content.ContentServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    /** The node showing [text] (or its nearest ancestor) that handles [action]. */
    private fun <T> nodeWith(activity: HomeActivity, text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<T>): SemanticsNode? {
        var node: SemanticsNode? = nodes(activity).lastOrNull { n -> n.texts().any { it == text } }
        while (node != null && node.config.getOrNull(action) == null) node = node.parent
        return node
    }

    private fun tap(activity: HomeActivity, text: String) {
        assertShows(activity, text)
        val node = nodeWith(activity, text, SemanticsActions.OnClick) ?: error("nothing to tap at $text")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(500) { false }
    }

    private fun openSettings(activity: HomeActivity, item: String) {
        tap(activity, "Accessibility weather settings")
        tap(activity, item)
    }

    /** The back key, as the top dialog (or else the activity) receives it. */
    private fun back(activity: HomeActivity) {
        val dialog = dialogFragments(activity.supportFragmentManager).lastOrNull()?.dialog as? ComponentDialog
        (dialog?.onBackPressedDispatcher ?: activity.onBackPressedDispatcher).onBackPressed()
        waitFor(500) { false }
    }

    private fun dialogFragments(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap { f ->
        listOfNotNull(f as? DialogFragment) + dialogFragments(f.childFragmentManager)
    }

    private fun type(activity: HomeActivity, query: String) {
        waitFor { nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        waitFor(500) { false }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
    }




    @Test
    fun forecastFailureShowsRetry() {
        val data = Files.createTempDirectory("content")
        ContentServer.defaultData().toFile().copyRecursively(data.toFile())
        data.resolve("weather/forecasts.json").toFile().writeText("not a forecast")
        val activity = openWeather(data)
        assertShows(activity, "Retry")
    }

    @Test
    fun alertIdExtraOpensTheAlertDetail() {
        val activity = openWeather(extras = mapOf("NWS_ALERT_ID" to "nws-1001"))
        assertShows(activity, "Winter Storm Warning", "Heavy snow expected")
    }





    /** Long-presses the row showing [text] and drags it down past [rows] rows of [pitchText]'s pitch. */
    private fun dragDown(activity: HomeActivity, text: String, nextText: String, rows: Int) {
        val root = (listOf(activity.window.decorView) + dialogs(activity.supportFragmentManager)).flatMap { roots(it) }
            .first { r -> (r as View).isShown && walk(r.semanticsOwner.unmergedRootSemanticsNode).any { it.texts().contains(text) } }
        val all = walk(root.semanticsOwner.unmergedRootSemanticsNode)
        val from = all.last { it.texts().contains(text) }.boundsInRoot.center
        val pitch = all.last { it.texts().contains(nextText) }.boundsInRoot.center.y - from.y
        val view = root as View
        val looper = shadowOf(Looper.getMainLooper())
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            looper.idleFor(Duration.ofMillis(20))
        }
        send(MotionEvent.ACTION_DOWN, from.y)
        looper.idleFor(Duration.ofMillis(800))
        var y = from.y
        repeat(rows * 4 + 2) {
            y += pitch / 4
            send(MotionEvent.ACTION_MOVE, y)
        }
        send(MotionEvent.ACTION_UP, y)
    }

    private fun top(activity: HomeActivity, text: String): Float =
        nodes(activity).last { it.texts().contains(text) }.positionInWindow.y

}
