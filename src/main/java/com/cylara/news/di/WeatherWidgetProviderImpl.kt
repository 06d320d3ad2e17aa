/*
 * Forwards updateWidgets, with the same activity and WorkManager, to WeatherAppWidgetProvider's
 * updateWidgets, and holds no state.
 */
package com.cylara.news.di

import androidx.work.WorkManager
import com.cylara.news.HomeActivity
import com.cylara.news.appwidget.WeatherWidgetProvider
import com.cylara.news.widget.WeatherAppWidgetProvider

class WeatherWidgetProviderImpl : WeatherWidgetProvider {
    override fun updateWidgets(
        activity: HomeActivity,
        workManager: WorkManager

    ) {
        WeatherAppWidgetProvider.updateWidgets(activity, workManager)
    }
}
