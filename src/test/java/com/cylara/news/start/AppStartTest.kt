package com.cylara.news.start

import android.view.View
import com.cylara.news.SunsetActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, as Android starts it: NbcNews, then HomeActivity, splash waiting for the
 * served config, onboarding on the first run, home with the config's tabs on later runs.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val servers = mutableListOf<AutoCloseable>()

    @After
    fun tearDown() {
        // Settles before closing the servers, so no late answer reaches the next test's app.
        AppRun.settle()
        servers.forEach { it.close() }
    }

    @Test
    fun firstStartShowsOnboarding() {
        servers += AppRun.startContent()
        val activity = AppRun.launch().get()

        // With no stored onboarding flag, the start goes to onboarding.
        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.newsOnboardingFragment })
    }

    @Test
    fun laterStartGoesHomeWithTheServedTabs() {
        servers += AppRun.startReturning()
        val activity = AppRun.launch().get()

        assertTrue(AppRun.waitUntil { AppRun.destination(activity) == R.id.homeFragment })
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The menu fills from the served config after home shows, so the test waits for items
        // before reading titles.
        assertTrue(AppRun.waitUntil { tabs != null && tabs.menu.size() > 0 })
        assertEquals(
            listOf("News", "Video", "Watch", "Weather", "Account"),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() }
        )
    }

    @Test
    fun roadblockKeepsTheUserOnSplash() {
        // A temporary copy, so editing the config leaves the default data other tests serve
        // untouched.
        val data = AppRun.copyOfData()
        val config = data.resolve("config.json").toFile()
        // The roadblock on, and not one the user may dismiss.
        config.writeText(
            config.readText().replace("\"roadblock\": {\"android\": false}", "\"roadblock\": {\"android\": true}")
                .replace("\"dismissibleRoadblock\": {\"android\": true", "\"dismissibleRoadblock\": {\"android\": false")
        )
        servers += AppRun.startContent(data)
        val activity = AppRun.launch().get()

        // The result is ignored on purpose: the app gets five seconds to leave splash, and the
        // next line asserts that it did not.
        AppRun.waitUntil(5_000) { AppRun.destination(activity) != R.id.splashFragment }
        assertEquals(R.id.splashFragment, AppRun.destination(activity))
        // With the roadblock on, the app also starts SunsetActivity.
        assertEquals(SunsetActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun configFailureShowsRetry() {
        // No content service is running, so every config fetch fails.
        val activity = AppRun.launch().get()

        // Thirty seconds, because the retry only shows once the failed config fetches have given
        // up.
        assertTrue(AppRun.waitUntil(30_000) { activity.findViewById<View>(R.id.retry)?.visibility == View.VISIBLE })
        // The failed config keeps the start on splash.
        assertFalse(AppRun.destination(activity) != R.id.splashFragment)
    }
}
