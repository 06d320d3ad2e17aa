package com.cylara.news

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.cylara.news.utils.MarketUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The application as Android starts it (robolectric.properties names a subclass that only adds an
 * in-memory keystore): the Hilt graph injects NbcNews, and its onCreate runs the start-up steps
 * the rest of the app reads.
 */
@RunWith(RobolectricTestRunner::class)
class NbcNewsStartTest {

    @Test
    fun startInjectsTheAppAndRunsItsStartUpSteps() {
        // The application under test is the TestNbcNews subclass, which is still an NbcNews.
        val app = ApplicationProvider.getApplicationContext<NbcNews>()

        // onCreate makes this app MarketUtils.source.
        assertSame(app, MarketUtils.source)
        assertNotNull(
            app.getSystemService(NotificationManager::class.java)
                .getNotificationChannel("com.cylara.news.ONGOING_NOTIFICATION")
        )
        // A fresh start has no signed-in user.
        assertFalse(app.authRepository.isLoggedIn().value)
        // WorkManager is configured with the injected worker factory.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }
}
