package com.cylara.news.di;

import com.cylara.news.appwidget.WeatherWidgetProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_ProvideWeatherWidgetProviderFactory implements Factory<WeatherWidgetProvider> {
  @Override
  public final WeatherWidgetProvider get() {
    // Unscoped: each get() builds a new anonymous WeatherWidgetProvider, so no provider instance
    // is shared between callers.
    return new WeatherModule$provideWeatherWidgetProvider$1();
  }

  public static final class InstanceHolder {
  }
}
