/*
 * Supplies WeatherWidgetProvider objects by passing each request to WeatherModule, and rejects a
 * null result from the module before returning it. The factory keeps no state, and create()
 * returns one shared instance held in a nested holder class.
 */
package com.cylara.news.di;

import com.cylara.news.appwidget.WeatherWidgetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherModule_ProvideWeatherWidgetProviderFactory implements Factory<WeatherWidgetProvider> {
  @Override
  public final WeatherWidgetProvider get() {
    // Unscoped: each get() builds a new provider, so no instance is shared between callers.
    return provideWeatherWidgetProvider();
  }

  public static WeatherModule_ProvideWeatherWidgetProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // get() goes through this static method, and so can callers that skip the factory object. The
  // module must not return null here.
  public static WeatherWidgetProvider provideWeatherWidgetProvider() {
    return Preconditions.checkNotNullFromProvides(WeatherModule.INSTANCE.provideWeatherWidgetProvider());
  }

  // It loads on the first use of create(), so the single factory instance is built lazily and only
  // once.
  public static final class InstanceHolder {
    static final WeatherModule_ProvideWeatherWidgetProviderFactory INSTANCE = new WeatherModule_ProvideWeatherWidgetProviderFactory();
  }
}
