package com.cylara.news.ui.weather.alerts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class WeatherAlertsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the WeatherAlertsViewModel type reachable by declaration only; the field stays null.
  @KeepFieldType
  static WeatherAlertsViewModel keepFieldType;

  // Always 0.
  public static String lazyClassKeyName = "com.cylara.news.ui.weather.alerts.WeatherAlertsViewModel";
}
