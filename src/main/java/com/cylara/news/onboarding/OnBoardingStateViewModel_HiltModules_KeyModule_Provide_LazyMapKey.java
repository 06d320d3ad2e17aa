/*
 * Holds the same fully qualified name as the BindsModule key class, so the key-set entry and the
 * map entry use matching keys.
 */
package com.cylara.news.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OnBoardingStateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OnBoardingStateViewModel keepFieldType;


  public static String lazyClassKeyName = "com.cylara.news.onboarding.OnBoardingStateViewModel";
}
