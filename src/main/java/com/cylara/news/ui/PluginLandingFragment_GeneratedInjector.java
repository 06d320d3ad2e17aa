/*
 * Declares the entry point used to inject a PluginLandingFragment; Hilt_PluginLandingFragment
 * casts its fragment component to this interface.
 */
package com.cylara.news.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PluginLandingFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PluginLandingFragment_GeneratedInjector {
  void inject(PluginLandingFragment pluginLandingFragment);
}
