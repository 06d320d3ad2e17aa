package com.cylara.news.ui.weather.tenday;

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
public final class TenDayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the TenDayViewModel type reachable by declaration only; the field stays null.
  @KeepFieldType
  static TenDayViewModel keepFieldType;

  // Always 0.
  public static String lazyClassKeyName = "com.cylara.news.ui.weather.tenday.TenDayViewModel";
}
