package com.cylara.news.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provider for OnBoardingStateViewModel; it never returns an instance.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class OnBoardingStateViewModel_Factory implements Factory<OnBoardingStateViewModel> {

  @Override
  public final OnBoardingStateViewModel get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
