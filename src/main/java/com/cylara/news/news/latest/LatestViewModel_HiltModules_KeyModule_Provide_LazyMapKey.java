/*
 * Holds the fully qualified name of LatestViewModel as the string key for KeyModule.provide's
 * key-set entry. The static field of that type keeps the class referenced next to the name.
 */
package com.cylara.news.news.latest;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LatestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LatestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.news.latest.LatestViewModel";
}
