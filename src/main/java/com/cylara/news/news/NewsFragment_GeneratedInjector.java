/*
 * Hilt entry point installed in FragmentComponent; Hilt_NewsFragment casts the generated component
 * to it and calls inject on attach.
 */
package com.cylara.news.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsFragment_GeneratedInjector {
  void inject(NewsFragment newsFragment);
}
