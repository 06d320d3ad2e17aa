package com.cylara.news.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the binds module; the kept field keeps the view model class from being
 * stripped.
 */
@DaggerGenerated
@IdentifierNameString
public final class TemperatureUnitViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cylara.news.ui.settings.TemperatureUnitViewModel";

  @KeepFieldType
  static TemperatureUnitViewModel keepFieldType;
}
