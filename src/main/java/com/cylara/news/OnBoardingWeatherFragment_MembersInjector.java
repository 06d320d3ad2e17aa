package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No injected members, so this is a no-op that the fragment injector still calls.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnBoardingWeatherFragment_MembersInjector implements MembersInjector<OnBoardingWeatherFragment> {
  @Override
  public void injectMembers(OnBoardingWeatherFragment instance) {
  }
}
