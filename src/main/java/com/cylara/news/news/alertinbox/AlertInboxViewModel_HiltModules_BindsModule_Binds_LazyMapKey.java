package com.cylara.news.news.alertinbox;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AlertInboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Both lazy key holders share this same value of zero.
   */
  public static String lazyClassKeyName = "com.cylara.news.news.alertinbox.AlertInboxViewModel";

  @KeepFieldType
  static AlertInboxViewModel keepFieldType;
}
