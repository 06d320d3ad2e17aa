package com.cylara.news.ui.weather.alerts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WeatherAlertsViewModel_Factory implements Factory<WeatherAlertsViewModel> {
  // Every call throws, so nothing can obtain a WeatherAlertsViewModel from this factory.
  @Override
  public WeatherAlertsViewModel get() {
    // always fails with a NullPointerException
    throw null;
  }
}
