/*
 * Entry point on the fragment component through which Hilt_DebugPreferenceFragment fills
 * DebugPreferenceFragment's injected members.
 */
package com.cylara.news.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DebugPreferenceFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DebugPreferenceFragment_GeneratedInjector {
  void inject(DebugPreferenceFragment debugPreferenceFragment);
}
