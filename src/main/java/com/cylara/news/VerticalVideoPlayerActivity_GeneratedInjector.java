/*
 * Entry point in ActivityComponent with one inject method for VerticalVideoPlayerActivity;
 * ActivityC implements it, so the activity is injected with activity-level bindings and those of
 * its parent components.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VerticalVideoPlayerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VerticalVideoPlayerActivity_GeneratedInjector {
  void inject(VerticalVideoPlayerActivity verticalVideoPlayerActivity);
}
