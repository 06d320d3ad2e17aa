/*
 * Records the HourlyViewModel class key as a name string for the key-set binding, with a typed
 * field keeping that type referenced.
 */
package com.cylara.news.weather;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class HourlyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HourlyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.weather.HourlyViewModel";
}
