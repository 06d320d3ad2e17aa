/*
 * Dagger factory for KeyModule's boolean. create returns one shared instance, and get delegates to
 * the static provide, which returns whatever KeyModule.provide returns.
 */
package com.cylara.news.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static OnBoardingStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialised on first use, and the JVM makes that initialisation
    // thread-safe without locking here.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnBoardingStateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OnBoardingStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
