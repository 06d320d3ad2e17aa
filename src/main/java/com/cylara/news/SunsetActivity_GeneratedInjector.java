/*
 * Entry point in ActivityComponent with one method that injects a SunsetActivity; ActivityC
 * implements it and so supplies the activity's bindings.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SunsetActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SunsetActivity_GeneratedInjector {
  void inject(SunsetActivity sunsetActivity);
}
