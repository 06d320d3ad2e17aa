package com.cylara.news.di;

import com.cylara.news.BuildInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for BuildInfo; the binding needs no dependencies, so nothing is injected here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  @Override
  public final BuildInfo get() {
    return new BuildInfo();
  }

  public static final class InstanceHolder {
  }
}
