package com.cylara.news.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.start.AppRun
import com.cylara.news.start.WorkRun
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider
import com.veldato.nbcots.nbcwashington.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home-screen widgets: the launcher's update broadcast enqueues the widget's worker, whose run
 * renders the served headlines or forecast on the widget.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val servers = mutableListOf<AutoCloseable>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun start() {
        servers += AppRun.startReturning()
        val home = AppRun.launch().get()
        AppRun.waitUntil { AppRun.destination(home) == R.id.homeFragment }
    }

    @After
    fun tearDown() = servers.forEach { it.close() }

    /** Places a widget of [provider] and sends the update broadcast the launcher sends then. */
    private fun place(id: Int, provider: Class<*>) {
        widgets.bindAppWidgetId(id, ComponentName(app, provider))
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun text(widgetId: Int, viewId: Int) =
        widgets.getViewFor(widgetId).findViewById<TextView>(viewId).text.toString()

    @Test
    fun newsWidgetShowsTheTopServedStory() {
        place(7, NewsAppWidgetProvider::class.java)

        assertEquals(ListenableWorker.Result.success(), WorkRun.runEnqueued(NewsAppWidgetProvider.WORK_NAME))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("City council approves new budget", text(7, R.id.widget_news_headline))
    }

    @Test
    fun weatherWidgetShowsTheServedConditions() {
        place(8, WeatherAppSmallWidgetProvider::class.java)

        assertEquals(ListenableWorker.Result.success(), WorkRun.runEnqueued(WeatherAppWidgetProvider.WORK_NAME))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(
            listOf("Washington", "41°", "H 47° / L 33°"),
            listOf(R.id.widget_weather_location, R.id.widget_weather_temperature, R.id.widget_weather_high_low).map { text(8, it) }
        )
    }
}
