package com.cylara.news.news.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DashboardComposeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Zero, matching the binds-module key holder.
   */
  public static String lazyClassKeyName = "com.cylara.news.news.dashboard.DashboardComposeViewModel";

  @KeepFieldType
  static DashboardComposeViewModel keepFieldType;
}
