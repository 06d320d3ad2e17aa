/*
 * Declares the Hilt entry point, installed in the fragment component, that performs field
 * injection on AlertTagListFragment.
 */
package com.cylara.news.news.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlertTagListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlertTagListFragment_GeneratedInjector {
  /**
   * Called from either onAttach of Hilt_AlertTagListFragment, at most once per instance.
   */
  void inject(AlertTagListFragment alertTagListFragment);
}
