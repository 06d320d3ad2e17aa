package com.cylara.news.di

import com.cylara.news.network.WeatherForecastCache
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.WeatherWidgetForecast
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Singleton-scoped Hilt module for weather. The alerts manager, location helpers, ongoing
 * notification, widget provider and map delegate bindings are added with their classes, which are
 * not in the build yet; their factories are beside this file.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherModule {

    @Provides
    @Singleton
    fun provideWeatherForecastCache(): InMemoryCache<String, WeatherWidgetForecast> = WeatherForecastCache
}
