/*
 * Hilt entry point in FragmentComponent, through which the generated component injects
 * RSNOnboardingFragment.
 */
package com.cylara.news.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RSNOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RSNOnboardingFragment_GeneratedInjector {
  void injectFragment(RSNOnboardingFragment rSNOnboardingFragment);
}
