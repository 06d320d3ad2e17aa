/*
 * Stores the fully qualified view model name used as the key-set map's key, with a typed field
 * referencing that class.
 */
package com.cylara.news.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.ui.settings.SettingsViewModel";
}
