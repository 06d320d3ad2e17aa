package com.cylara.news.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the key module; the kept field preserves the class reference.
 */
@DaggerGenerated
@IdentifierNameString
public final class TemperatureUnitViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cylara.news.ui.settings.TemperatureUnitViewModel";

  @KeepFieldType
  static TemperatureUnitViewModel keepFieldType;
}
