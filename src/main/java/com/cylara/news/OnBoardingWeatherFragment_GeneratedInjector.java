/*
 * Entry point installed in FragmentComponent whose one method injects an
 * OnBoardingWeatherFragment; FragmentC implements it, so the fragment is injected from its
 * fragment component.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnBoardingWeatherFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnBoardingWeatherFragment_GeneratedInjector {
  void inject(OnBoardingWeatherFragment onBoardingWeatherFragment);
}
