/*
 * Robolectric tests place a home-screen widget through the shadow AppWidgetManager, send it the
 * update broadcast, run the enqueued widget worker through WorkRun, and then read the texts off
 * the rendered views. Each test relies on start having launched the app, against the servers
 * AppRun.startReturning gives, as far as the home fragment. tearDown settles the app before it
 * closes those servers. List widgets run their worker on a Looper thread from looperContext, and
 * listRows drives the list's RemoteViewsService factory to read the rows a launcher would show.
 */
package com.cylara.news.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService
import com.cylara.news.start.AppRun
import com.cylara.news.start.WorkRun
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider
import com.veldato.nbcots.nbcwashington.android.R
import kotlin.concurrent.thread
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home-screen widgets: the launcher's update broadcast enqueues the widget's worker, whose run
 * renders the served headlines or forecast on the widget.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * Filled in start and closed in tearDown, only after AppRun.settle has run.
     */
    private val servers = mutableListOf<AutoCloseable>()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Robolectric's shadow binds widget ids to providers and keeps the view last rendered for each
     * widget, which getViewFor returns.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    @Before
    fun start() {
        servers += AppRun.startReturning()
        val home = AppRun.launch().get()
        // A test body runs only once the launched activity's navigation reports the home fragment
        // as its destination.
        AppRun.waitUntil { AppRun.destination(home) == R.id.homeFragment }
    }

    @After
    fun tearDown() {
        AppRun.settle()
        servers.forEach { it.close() }
    }

    /** Places a widget of [provider] ([minHeightDp] tall) and sends the update broadcast the launcher sends then. */
    private fun place(id: Int, provider: Class<*>, minHeightDp: Int = 0) {
        widgets.bindAppWidgetId(id, ComponentName(app, provider))
        // The minimum height goes into the widget's options, where the provider can read it. In
        // these tests, 250 goes with the news list layout and the default 0 goes with the single
        // headline.
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(
            id, Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, minHeightDp) }
        )
        // setClass makes the broadcast explicit, so only this provider receives it, and the extra
        // names just this one id to update.
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        // Idling the main looper runs the provider's receiver and whatever it posted there, so the
        // work is enqueued before the test asks WorkRun to run it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun text(widgetId: Int, viewId: Int) =
        widgets.getViewFor(widgetId).findViewById<TextView>(viewId).text.toString()

    @Test
    fun newsWidgetShowsTheTopServedStory() {
        place(7, NewsAppWidgetProvider::class.java)

        // The worker's own Result must be success. Idling the main looper afterwards runs whatever
        // the run left queued there, before the headline text is read.
        assertEquals(ListenableWorker.Result.success(), WorkRun.runEnqueued(NewsAppWidgetProvider.WORK_NAME))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("City council approves new budget", text(7, R.id.widget_news_headline))
    }

    /** The texts of [widgetId]'s list rows, as the launcher gets them from the list's views [service]. */
    private fun listRows(widgetId: Int, service: Class<out RemoteViewsService>, textId: Int): List<String> {
        // Creates the service as the system would, then asks for a factory for this widget id.
        // That id travels as the same extra the launcher puts on the adapter intent.
        val factory = Robolectric.buildService(service).create().get()
            .onGetViewFactory(Intent(app, service).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        factory.onCreate()
        // The host asks for the data on one of the service's binder threads.
        thread { factory.onDataSetChanged() }.join()
        // count is read only after onDataSetChanged has returned on the other thread. Each row's
        // RemoteViews is applied into a throwaway FrameLayout parent so that its text can be read.
        return (0 until factory.count).map {
            factory.getViewAt(it).apply(app, FrameLayout(app)).findViewById<TextView>(textId).text.toString()
        }
    }

    /** A worker thread with a Looper, for the workers that update list widgets (see WorkRun). */
    private fun looperContext() = Handler(HandlerThread("widget-work").apply { start() }.looper).asCoroutineDispatcher()

    @Test
    fun tallNewsWidgetListsTheServedStories() {
        place(9, NewsAppWidgetProvider::class.java, minHeightDp = 250)

        // Unlike the single-headline case, this worker runs on the HandlerThread's dispatcher
        // instead of WorkRun's default context.
        assertEquals(ListenableWorker.Result.success(), WorkRun.runEnqueued(NewsAppWidgetProvider.WORK_NAME, workerContext = looperContext()))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The tall placement must already have switched the widget to its list layout before its
        // rows are fetched.
        assertNotNull(widgets.getViewFor(9).findViewById<ListView>(R.id.widget_news_list))
        val rows = listRows(9, NewsWidgetRemoteViewsService::class.java, R.id.widget_news_item_title)
        // take limits the check to the leading rows, so further stories served after these two
        // don't change the outcome.
        assertEquals(listOf("City council approves new budget", "Metro expands late-night service"), rows.take(2))
    }

    @Test
    fun mediumWeatherWidgetListsTheServedDays() {
        place(10, WeatherAppMediumWidgetProvider::class.java)

        // The medium and small weather widgets share one work name,
        // WeatherAppWidgetProvider.WORK_NAME.
        assertEquals(ListenableWorker.Result.success(), WorkRun.runEnqueued(WeatherAppWidgetProvider.WORK_NAME, workerContext = looperContext()))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Washington", text(10, R.id.widget_weather_location))
        val days = listRows(10, WeatherWidgetRemoteViewsService::class.java, R.id.widget_forecast_day)
        // Only the first three forecast days are compared, in the order the factory serves them.
        assertEquals(listOf("Sat", "Sun", "Mon"), days.take(3))
    }

    @Test
    fun weatherWidgetShowsTheServedConditions() {
        place(8, WeatherAppSmallWidgetProvider::class.java)

        assertEquals(ListenableWorker.Result.success(), WorkRun.runEnqueued(WeatherAppWidgetProvider.WORK_NAME))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // All three views are compared as one list, so a failure shows every actual value at once.
        assertEquals(
            listOf("Washington", "41°", "H 47° / L 33°"),
            listOf(R.id.widget_weather_location, R.id.widget_weather_temperature, R.id.widget_weather_high_low).map { text(8, it) }
        )
    }
}
