package com.cylara.news.di;

import com.cylara.news.network.WeatherForecastCache;
import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.WeatherWidgetForecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_ProvideWeatherForecastCacheFactory implements Factory<InMemoryCache<String, WeatherWidgetForecast>> {
  @Override
  public final InMemoryCache<String, WeatherWidgetForecast> get() {
    // Every injection point receives the one shared WeatherForecastCache object, so cached
    // forecasts keyed by String are shared app-wide.
    WeatherForecastCache cache = WeatherForecastCache.INSTANCE;
    Preconditions.b(cache);
    // Exposed as the InMemoryCache interface type, so consumers depend on the cache contract
    // rather than the concrete object.
    return cache;
  }

  public static final class InstanceHolder {
  }
}
