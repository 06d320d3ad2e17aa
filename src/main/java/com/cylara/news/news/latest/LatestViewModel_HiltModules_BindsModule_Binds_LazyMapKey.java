/*
 * Holds the fully qualified name of LatestViewModel, the string form of the lazy class key for
 * BindsModule.binds. The static field of that type keeps the class referenced alongside the name.
 */
package com.cylara.news.news.latest;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LatestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static LatestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.news.latest.LatestViewModel";
}
