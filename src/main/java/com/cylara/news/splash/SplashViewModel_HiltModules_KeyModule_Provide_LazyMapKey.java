/*
 * Holds the class name used as the lazy map key for the KeyModule entry, plus a
 * SplashViewModel-typed field marked to be kept.
 */
package com.cylara.news.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.splash.SplashViewModel";
}
