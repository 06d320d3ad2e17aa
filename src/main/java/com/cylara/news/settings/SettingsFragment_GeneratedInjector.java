/*
 * Entry point installed in the fragment component. Hilt_SettingsFragment casts its generated
 * component to this type and calls inject once, on the first attach.
 */
package com.cylara.news.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SettingsFragment_GeneratedInjector {
  void inject(SettingsFragment settingsFragment);
}
