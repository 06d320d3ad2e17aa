package com.cylara.news.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Lazy map key for the key module; the kept field retains the class type.
 */
@DaggerGenerated
@IdentifierNameString
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cylara.news.ui.settings.SettingsViewModel";

  @KeepFieldType
  static SettingsViewModel keepFieldType;
}
