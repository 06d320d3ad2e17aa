/*
 * Entry point installed in the activity component. Hilt_DetailActivity$1 casts the component to
 * this interface and calls inject on it to fill DetailActivity's fields.
 */
package com.cylara.news.news.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public abstract interface DetailActivity_GeneratedInjector {
  void inject(DetailActivity detailActivity);
}
