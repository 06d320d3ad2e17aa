package com.cylara.news.weather;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HourlyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Key value held as a constant so the map key survives shrinking by name rather than by class.
   */
  public static String lazyClassKeyName = "com.cylara.news.weather.HourlyViewModel";

  /**
   * Keeps the HourlyViewModel type referenced so shrinking does not strip it.
   */
  @KeepFieldType
  static HourlyViewModel keepFieldType;
}
