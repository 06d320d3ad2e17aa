/*
 * Fills the remote views service's three injected fields: the forecast cache, the config and the
 * preference storage. create stores one provider per field, and injectMembers resolves each
 * provider and writes the value through a static method for that field.
 */
package com.cylara.news.widget;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.WeatherWidgetForecast;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WeatherWidgetRemoteViewsService_MembersInjector implements MembersInjector<WeatherWidgetRemoteViewsService> {
  // Has the same key and value types as the widget worker's cache dependency; whether both receive
  // one instance depends on how the cache is bound.
  private final Provider<InMemoryCache<String, WeatherWidgetForecast>> weatherForecastCacheProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private WeatherWidgetRemoteViewsService_MembersInjector(Provider<InMemoryCache<String, WeatherWidgetForecast>> weatherForecastCacheProvider, Provider<ConfigUtils> configUtilsProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.weatherForecastCacheProvider = weatherForecastCacheProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<WeatherWidgetRemoteViewsService> create(Provider<InMemoryCache<String, WeatherWidgetForecast>> weatherForecastCacheProvider, Provider<ConfigUtils> configUtilsProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new WeatherWidgetRemoteViewsService_MembersInjector(weatherForecastCacheProvider, configUtilsProvider, preferenceStorageProvider);
  }

  // Fields are written in a fixed order of cache, config, then preferences; if a provider throws,
  // the fields after it stay unset.
  @Override
  public void injectMembers(WeatherWidgetRemoteViewsService instance) {
    // Resolved at injection time rather than at create, so the provider's binding decides whether
    // this cache is shared.
    injectWeatherForecastCache(instance, weatherForecastCacheProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  // Each inject method assigns its field directly, so the service's fields must not be private or
  // final.
  @InjectedFieldSignature("com.cylara.news.widget.WeatherWidgetRemoteViewsService.weatherForecastCache")
  public static void injectWeatherForecastCache(WeatherWidgetRemoteViewsService instance, InMemoryCache<String, WeatherWidgetForecast> weatherForecastCache) {
    instance.weatherForecastCache = weatherForecastCache;
  }

  @InjectedFieldSignature("com.cylara.news.widget.WeatherWidgetRemoteViewsService.configUtils")
  public static void injectConfigUtils(WeatherWidgetRemoteViewsService instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  @InjectedFieldSignature("com.cylara.news.widget.WeatherWidgetRemoteViewsService.preferenceStorage")
  public static void injectPreferenceStorage(WeatherWidgetRemoteViewsService instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
