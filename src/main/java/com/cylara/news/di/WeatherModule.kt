/*
 * Adds weather bindings to the singleton graph, some of which AppModule depends on. The
 * LocationHelper here feeds AppModule's analytics manager and config store, and the alerts manager
 * takes AppModule's PreferenceStorage and WorkManager. Only the forecast cache is @Singleton; the
 * other methods build a new object on each injection.
 */
package com.cylara.news.di

import android.content.Context
import androidx.work.WorkManager
import com.cylara.news.OngNotificationUtilImpl
import com.cylara.news.PreferenceStorage
import com.cylara.news.alerts.WeatherLocationUpdateUtils
import com.cylara.news.appwidget.WeatherWidgetProvider
import com.cylara.news.core.utils.WeatherLocationHelper
import com.cylara.news.network.WeatherForecastCache
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.WeatherWidgetForecast
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.LocationUpdateUtils
import com.cylara.news.weather.OngoingNotification
import com.cylara.news.weather.alerts.NewsTwcAlertsManager
import com.cylara.news.weather.twcalerts.TwcAlertsManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Singleton-scoped Hilt module for weather. The map delegate binding is added with its class, which
 * is not in the build yet; its factory is beside this file.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherModule {

    /**
     * WeatherForecastCache is a Kotlin object, so every consumer shares the same cache.
     */
    @Provides
    @Singleton
    fun provideWeatherForecastCache(): InMemoryCache<String, WeatherWidgetForecast> = WeatherForecastCache

    /**
     * Binds the TwcAlertsManager interface to NewsTwcAlertsManager, using the shared preference
     * storage and WorkManager.
     */
    @Provides
    fun provideTwcAlertsManager(
        preferenceStorage: PreferenceStorage,
        workManager: WorkManager
    ): TwcAlertsManager = NewsTwcAlertsManager(preferenceStorage, workManager)

    /**
     * Each injection gets its own WeatherLocationHelper.
     */
    @Provides
    fun provideLocationHelper(): LocationHelper = WeatherLocationHelper()

    @Provides
    fun provideLocationUpdateUtils(@ApplicationContext context: Context): LocationUpdateUtils =
        WeatherLocationUpdateUtils(context)

    @Provides
    fun provideOngoingNotificationListener(): OngoingNotification = OngNotificationUtilImpl()

    /**
     * WeatherWidgetProviderImpl is in this package and forwards to WeatherAppWidgetProvider.
     */
    @Provides
    fun provideWeatherWidgetProvider(): WeatherWidgetProvider = WeatherWidgetProviderImpl()
}
