/*
 * Pairs the BindsModule map key with the class name string, and the keepFieldType field refers to
 * VerticalPlayerViewModel, so the class and the string stay matched after code shrinking.
 */
package com.cylara.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VerticalPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static VerticalPlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.VerticalPlayerViewModel";
}
