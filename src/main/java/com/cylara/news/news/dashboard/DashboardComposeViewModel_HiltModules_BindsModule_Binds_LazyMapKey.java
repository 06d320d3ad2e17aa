package com.cylara.news.news.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DashboardComposeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Zero, the same as the other lazy key holder for this view model.
   */
  public static String lazyClassKeyName = "com.cylara.news.news.dashboard.DashboardComposeViewModel";

  @KeepFieldType
  static DashboardComposeViewModel keepFieldType;
}
