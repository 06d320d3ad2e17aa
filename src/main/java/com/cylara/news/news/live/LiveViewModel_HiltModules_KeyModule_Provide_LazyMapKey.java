package com.cylara.news.news.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Key-module map key holder for LiveViewModel at index 0, kept by field type.
 */
@DaggerGenerated
@IdentifierNameString
public final class LiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cylara.news.news.live.LiveViewModel";

  @KeepFieldType
  static LiveViewModel keepFieldType;
}
