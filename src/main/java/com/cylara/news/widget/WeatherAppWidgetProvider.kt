package com.cylara.news.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cylara.news.model.room.Location
import com.cylara.news.network.model.Observation
import com.cylara.news.network.model.WeatherWidgetForecast
import com.cylara.news.utils.IntentUtils
import com.cylara.news.widget.medium.WeatherAppMediumWidgetProvider
import com.cylara.news.widget.small.WeatherAppSmallWidgetProvider
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The weather widget: current conditions of the selected location, and on the medium size the
 * daily forecast served by [WeatherWidgetRemoteViewsService]. [WeatherAppWidgetWorker] fetches
 * the forecast and calls [render]. The small and medium providers are this widget in one fixed
 * size; this provider picks the size from the widget's height. A tap opens the weather tab.
 */
@AndroidEntryPoint
open class WeatherAppWidgetProvider : Hilt_WeatherAppWidgetProvider() {

    /**
     * The generated Hilt base class injects this in onReceive, before any of the callbacks below
     * run.
     */
    @Inject
    lateinit var workManager: WorkManager

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The ids passed in are ignored: one work request refreshes every weather widget, since
        // render draws them all.
        updateWidgets(context, workManager)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // A resize can cross MEDIUM_MIN_HEIGHT_DP and switch the layout, so the widget is redrawn.
        updateWidgets(context, workManager)
    }

    /**
     * The last widget of this provider is gone; the work stops once no weather widget of any
     * size is left.
     */
    override fun onDisabled(context: Context) {
        // The small and medium providers inherit this, so each of the three checks all sizes
        // before stopping the shared work.
        if (allWidgetIds(context, AppWidgetManager.getInstance(context)).isEmpty()) {
            workManager.cancelUniqueWork(WORK_NAME)
        }
    }

    companion object {
        /**
         * One unique name for every size, so all widgets share a single pending request.
         */
        const val WORK_NAME = "weather_app_widget_update"

        /** From this height (dp) on, a widget of this provider shows the forecast list. */
        private const val MEDIUM_MIN_HEIGHT_DP = 180

        /**
         * Asks for a fresh forecast for every weather widget; a newer request replaces a pending
         * one. Also called by the app when the selected location changes.
         */
        @JvmStatic
        fun updateWidgets(context: Context, workManager: WorkManager) {
            // The worker waits for a connected network before it runs.
            val request = OneTimeWorkRequest.Builder(WeatherAppWidgetWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels a pending or running request and keeps only this one.
            workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * Shows the selected [location]'s current conditions from [forecast] on every weather
         * widget; with no forecast the widgets show only the place.
         */
        fun render(context: Context, location: Location?, forecast: WeatherWidgetForecast?, fahrenheit: Boolean) {
            val manager = AppWidgetManager.getInstance(context)
            // Small widgets always get the layout without the forecast list.
            for (id in idsOf(context, manager, WeatherAppSmallWidgetProvider::class.java)) {
                manager.updateAppWidget(id, views(context, id, false, location, forecast, fahrenheit))
            }
            for (id in idsOf(context, manager, WeatherAppMediumWidgetProvider::class.java)) {
                manager.updateAppWidget(id, views(context, id, true, location, forecast, fahrenheit))
                // This makes the list's factory run onDataSetChanged and reread the days from the
                // cache.
                manager.notifyAppWidgetViewDataChanged(id, R.id.widget_weather_forecast_list)
            }
            for (id in idsOf(context, manager, WeatherAppWidgetProvider::class.java)) {
                // The min height is in dp. A widget with no such option reads 0 and gets the small
                // layout. For example, 180 dp gives medium and 179 dp gives small.
                val medium = manager.getAppWidgetOptions(id)
                    .getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT) >= MEDIUM_MIN_HEIGHT_DP
                manager.updateAppWidget(id, views(context, id, medium, location, forecast, fahrenheit))
                if (medium) {
                    manager.notifyAppWidgetViewDataChanged(id, R.id.widget_weather_forecast_list)
                }
            }
        }

        /**
         * This is empty once no widget of any of the three providers is left.
         */
        fun allWidgetIds(context: Context, manager: AppWidgetManager): IntArray =
            idsOf(context, manager, WeatherAppSmallWidgetProvider::class.java) +
                idsOf(context, manager, WeatherAppMediumWidgetProvider::class.java) +
                idsOf(context, manager, WeatherAppWidgetProvider::class.java)

        private fun idsOf(context: Context, manager: AppWidgetManager, provider: Class<*>): IntArray =
            manager.getAppWidgetIds(ComponentName(context, provider))

        /**
         * The high and low of a day (or of today), in the unit the user picked.
         */
        fun highLow(observation: Observation, fahrenheit: Boolean): Pair<String, String> =
            if (fahrenheit) observation.hiTempF.orEmpty() to observation.loTempF.orEmpty()
            else observation.hiTempC.orEmpty() to observation.loTempC.orEmpty()

        private fun views(
            context: Context,
            appWidgetId: Int,
            medium: Boolean,
            location: Location?,
            forecast: WeatherWidgetForecast?,
            fahrenheit: Boolean
        ): RemoteViews {
            val layout = if (medium) R.layout.layout_app_widget_weather_medium else R.layout.layout_app_widget_weather_small
            return RemoteViews(context.packageName, layout).apply {
                setTextViewText(R.id.widget_weather_location, location?.getDisplayName().orEmpty())
                // currentObservation is preferred, and current is used when it is absent.
                val current = forecast?.currentObservation ?: forecast?.current
                val temperature = if (fahrenheit) current?.tempF else current?.tempC
                setTextViewText(
                    R.id.widget_weather_temperature,
                    temperature?.let { context.getString(R.string.ongoing_notification_temperature, it) }.orEmpty()
                )
                setTextViewText(R.id.widget_weather_condition, current?.sky.orEmpty())
                val today = forecast?.dailyForecast?.firstOrNull()
                setTextViewText(
                    R.id.widget_weather_high_low,
                    today?.let { highLow(it, fahrenheit) }
                        ?.let { (high, low) -> context.getString(R.string.ongoing_notification_high_low, high, low) }
                        .orEmpty()
                )
                // A null count is read as 0 and hides the text. The count is passed twice: once to
                // pick the plural form and once as the format argument.
                val alerts = forecast?.alerts ?: 0
                setTextViewText(
                    R.id.widget_weather_alerts,
                    if (alerts > 0) context.resources.getQuantityString(R.plurals.widget_weather_alerts, alerts, alerts) else ""
                )
                if (medium) {
                    // The data makes the intent distinct per widget, so each gets its own factory.
                    val serviceIntent = Intent(context, WeatherWidgetRemoteViewsService::class.java).apply {
                        // The widget id travels in the extras, and toUri on the next line copies
                        // it into the data as well.
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                    }
                    setRemoteAdapter(R.id.widget_weather_forecast_list, serviceIntent)
                }
                val intent = IntentUtils.launchIntent(context).apply {
                    // CLEAR_TOP brings back an existing instance of the launch activity instead of
                    // stacking another one.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    data = Uri.parse("${context.getString(R.string.market_scheme)}://tab/weather")
                }
                // The widget id as request code gives each widget its own PendingIntent; with
                // FLAG_UPDATE_CURRENT, a shared code would overwrite one widget's intent with
                // another's. FLAG_IMMUTABLE is required on Android 12 and later.
                setOnClickPendingIntent(
                    R.id.widget_weather_root,
                    PendingIntent.getActivity(
                        context,
                        appWidgetId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        }
    }
}
