/*
 * Declares the entry point that Hilt installs in the fragment component. The fragment base class
 * casts its component to this interface and calls inject on it when the fragment is attached.
 */
package com.cylara.news.news.alertinbox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point
 */
@OriginatingElement(
    topLevelClass = AlertInboxFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlertInboxFragment_GeneratedInjector {
  void inject(AlertInboxFragment alertInboxFragment);
}
