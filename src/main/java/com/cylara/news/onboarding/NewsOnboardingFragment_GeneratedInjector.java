/*
 * Entry point in the fragment component; the news onboarding base casts its component to this type
 * and calls inject once per fragment to fill its fields.
 */
package com.cylara.news.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsOnboardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsOnboardingFragment_GeneratedInjector {
  void inject(NewsOnboardingFragment newsOnboardingFragment);
}
