/*
 * Entry point installed in the fragment component; Hilt_VideoDetailFragment casts its component to
 * this interface and calls inject from onAttach.
 */
package com.cylara.news.news.detail.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoDetailFragment_GeneratedInjector {
  void inject(VideoDetailFragment videoDetailFragment);
}
