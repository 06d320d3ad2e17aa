/*
 * Hilt entry point for the activity component; Hilt_BrowserActivity$1 casts the activity's
 * component to this type and calls inject to fill BrowserActivity's members.
 */
package com.cylara.news.browser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrowserActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BrowserActivity_GeneratedInjector {
  void inject(BrowserActivity browserActivity);
}
