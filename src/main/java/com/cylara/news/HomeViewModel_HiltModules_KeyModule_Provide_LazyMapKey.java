/*
 * Holds the class name that serves as the lazy map key for HomeViewModel in KeyModule, together
 * with a typed field that keeps that class referenced.
 */
package com.cylara.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.HomeViewModel";
}
