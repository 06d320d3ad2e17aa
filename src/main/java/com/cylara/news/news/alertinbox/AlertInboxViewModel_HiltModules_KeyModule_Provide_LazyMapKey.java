package com.cylara.news.news.alertinbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AlertInboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same value as the binds-module key holder, zero.
   */
  public static String lazyClassKeyName = "com.cylara.news.news.alertinbox.AlertInboxViewModel";

  @KeepFieldType
  static AlertInboxViewModel keepFieldType;
}
