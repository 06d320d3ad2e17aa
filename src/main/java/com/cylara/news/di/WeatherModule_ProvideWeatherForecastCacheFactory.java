/*
 * Hands out the weather forecast cache, an InMemoryCache keyed by String, by passing each request
 * on to WeatherModule. The factory has no dependencies and no state, so create() gives every
 * caller one shared instance.
 */
package com.cylara.news.di;

import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.WeatherWidgetForecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only metadata here: get() asks the module again on each call, so any
 * sharing of one cache rests on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherModule_ProvideWeatherForecastCacheFactory implements Factory<InMemoryCache<String, WeatherWidgetForecast>> {
  @Override
  public final InMemoryCache<String, WeatherWidgetForecast> get() {
    return provideWeatherForecastCache();
  }

  public static WeatherModule_ProvideWeatherForecastCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryCache<String, WeatherWidgetForecast> provideWeatherForecastCache() {
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideWeatherForecastCache());
  }

  // This holder class delays building the shared factory until create() first touches it. JVM
  // class initialization makes that construction happen once.
  public static final class InstanceHolder {
    static final WeatherModule_ProvideWeatherForecastCacheFactory INSTANCE = new WeatherModule_ProvideWeatherForecastCacheFactory();
  }
}
