package com.cylara.news.appwidget

import androidx.work.WorkManager
import com.cylara.news.HomeActivity

/**
 * Lets the home screen ask the weather widgets to refresh (bound to WeatherWidgetProviderImpl in
 * the weather module).
 */
interface WeatherWidgetProvider {
    /**
     * The caller passes the WorkManager instance that schedules the refresh.
     */
    fun updateWidgets(activity: HomeActivity, workManager: WorkManager)
}
