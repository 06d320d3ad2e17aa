/*
 * Carries WatchViewModel's class name as a string key for the lazy class-keyed key-set binding in
 * KeyModule.
 */
package com.cylara.news.news.live;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class WatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static WatchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.news.live.WatchViewModel";
}
