/*
 * Entry point installed in the fragment component. Hilt_DetailFragment casts its component to this
 * interface to inject a DetailFragment.
 */
package com.cylara.news.news.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public abstract interface DetailFragment_GeneratedInjector {
  void inject(DetailFragment detailFragment);
}
