/*
 * Entry point in the fragment component; the alert fragment base calls inject on it once, on first
 * attach, to fill the fragment's fields.
 */
package com.cylara.news.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnBoardingAlertFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnBoardingAlertFragment_GeneratedInjector {
  void inject(OnBoardingAlertFragment onBoardingAlertFragment);
}
