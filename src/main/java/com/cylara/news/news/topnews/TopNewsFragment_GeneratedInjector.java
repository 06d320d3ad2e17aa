/*
 * Hilt entry point in the fragment component; Hilt_TopNewsFragment casts its component to this
 * type and calls inject to fill the fragment's fields.
 */
package com.cylara.news.news.topnews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopNewsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TopNewsFragment_GeneratedInjector {
  void inject(TopNewsFragment topNewsFragment);
}
