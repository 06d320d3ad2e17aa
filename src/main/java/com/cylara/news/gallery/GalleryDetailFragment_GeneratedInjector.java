/*
 * Declares the fragment-component entry point for GalleryDetailFragment.
 * Hilt_GalleryDetailFragment casts its component to this interface and calls
 * injectGalleryDetailFragment once when the fragment attaches.
 */
package com.cylara.news.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GalleryDetailFragment.class
)
public interface GalleryDetailFragment_GeneratedInjector {
  void injectGalleryDetailFragment(GalleryDetailFragment galleryDetailFragment);
}
