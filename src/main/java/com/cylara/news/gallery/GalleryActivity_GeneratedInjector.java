/*
 * Declares the activity-component entry point that fills in a GalleryActivity's injected members.
 * Its listener casts the activity's component to this type to call inject.
 */
package com.cylara.news.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = GalleryActivity.class
)
public interface GalleryActivity_GeneratedInjector {
  void inject(GalleryActivity galleryActivity);
}
