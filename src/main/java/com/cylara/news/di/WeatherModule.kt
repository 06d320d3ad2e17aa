package com.cylara.news.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton-scoped Hilt module for weather; it declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
object WeatherModule {
}
