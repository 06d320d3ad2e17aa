package com.cylara.news.news.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Map key holder; keepFieldType keeps LiveViewModel's type name tied to key index 0.
 */
@DaggerGenerated
@IdentifierNameString
public final class LiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cylara.news.news.live.LiveViewModel";

  @KeepFieldType
  static LiveViewModel keepFieldType;
}
