/*
 * Records the NwsAlertViewModel class key as a name string for the view-model map binding, with a
 * typed field keeping that type referenced.
 */
package com.cylara.news.weather;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NwsAlertViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static NwsAlertViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.weather.NwsAlertViewModel";
}
