/*
 * Hilt entry point installed in the fragment component; Hilt_BrowserFragment casts its component
 * to this type and calls inject to fill BrowserFragment's members.
 */
package com.cylara.news.browser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrowserFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BrowserFragment_GeneratedInjector {
  void inject(BrowserFragment browserFragment);
}
