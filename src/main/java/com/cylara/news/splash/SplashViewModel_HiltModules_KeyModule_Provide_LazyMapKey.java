package com.cylara.news.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Kept as a field name so the view model's class name survives shrinking as a map key.
   */
  public static final int com_cylara_news_splash_SplashViewModel = 0;

  @KeepFieldType
  static SplashViewModel keepFieldType;
}
