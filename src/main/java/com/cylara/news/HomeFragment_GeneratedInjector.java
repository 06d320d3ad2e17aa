/*
 * Entry point installed in the fragment component. Calling inject on it fills a HomeFragment's
 * fields, and it is reached by casting the fragment's component.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
public interface HomeFragment_GeneratedInjector {
  void inject(HomeFragment homeFragment);
}
