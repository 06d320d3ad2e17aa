/*
 * Factory for the VideoHubViewModel key-set entry; get delegates through provide to
 * KeyModule.provide, so it always yields true.
 */
package com.cylara.news.news.videohub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class VideoHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance; the JVM builds it once, when InstanceHolder is first used, so no
   * lock is needed.
   */
  public static VideoHubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VideoHubViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization gives lazy, one-time creation of INSTANCE.
   */
  public static final class InstanceHolder {
    static final VideoHubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoHubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
