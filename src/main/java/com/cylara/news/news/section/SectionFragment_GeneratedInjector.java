/*
 * Declares the Hilt entry point, installed in the fragment component, that performs field
 * injection on SectionFragment.
 */
package com.cylara.news.news.section;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SectionFragment_GeneratedInjector {
  /**
   * Called from either onAttach of Hilt_SectionFragment, at most once per instance.
   */
  void inject(SectionFragment sectionFragment);
}
