package com.cylara.news.news.videohub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point used by the base class to inject this fragment.
 */
@OriginatingElement(
    topLevelClass = VideoHubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoHubFragment_GeneratedInjector {
  void inject(VideoHubFragment videoHubFragment);
}
