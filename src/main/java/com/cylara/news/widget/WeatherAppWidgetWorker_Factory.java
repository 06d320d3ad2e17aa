/*
 * Sits behind WeatherAppWidgetWorker_AssistedFactory_Impl. create captures providers for the API
 * client, config, forecast cache and preference storage. Each worker request resolves all four
 * again and passes them, with the runtime context and parameters, to newInstance, which calls the
 * worker constructor.
 */
package com.cylara.news.widget;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.network.api.ApiClient;
import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.WeatherWidgetForecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds WeatherAppWidgetWorker from the assisted context and parameters and the injected dependencies; the
 * assisted factory implementation delegates to {@link #get}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WeatherAppWidgetWorker_Factory {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  // A cache keyed by String that holds WeatherWidgetForecast values; the remote views service is
  // injected with the same cache type, so if that binding is scoped, the worker and the service
  // share entries.
  private final Provider<InMemoryCache<String, WeatherWidgetForecast>> weatherForecastCacheProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // Private, so instances come only from create, which takes the providers in this order.
  private WeatherAppWidgetWorker_Factory(Provider<ApiClient> apiClientProvider, Provider<ConfigUtils> configUtilsProvider, Provider<InMemoryCache<String, WeatherWidgetForecast>> weatherForecastCacheProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.apiClientProvider = apiClientProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.weatherForecastCacheProvider = weatherForecastCacheProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  // Resolves every provider on each call, in constructor order: API client, config, cache,
  // preference storage; the assisted values come first in the argument list.
  public WeatherAppWidgetWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, apiClientProvider.get(), configUtilsProvider.get(), weatherForecastCacheProvider.get(), preferenceStorageProvider.get());
  }

  public static WeatherAppWidgetWorker_Factory create(Provider<ApiClient> apiClientProvider, Provider<ConfigUtils> configUtilsProvider, Provider<InMemoryCache<String, WeatherWidgetForecast>> weatherForecastCacheProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new WeatherAppWidgetWorker_Factory(apiClientProvider, configUtilsProvider, weatherForecastCacheProvider, preferenceStorageProvider);
  }

  // Static path used by get; callers that already hold all six values can build a worker without
  // providers.
  public static WeatherAppWidgetWorker newInstance(Context appContext, WorkerParameters workerParams, ApiClient apiClient, ConfigUtils configUtils, InMemoryCache<String, WeatherWidgetForecast> weatherForecastCache, PreferenceStorage preferenceStorage) {
    return new WeatherAppWidgetWorker(appContext, workerParams, apiClient, configUtils, weatherForecastCache, preferenceStorage);
  }
}
