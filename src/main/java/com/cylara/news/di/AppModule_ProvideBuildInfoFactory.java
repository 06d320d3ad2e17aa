/*
 * Supplies BuildInfo for Dagger from AppModule with no dependencies, reusing a single factory
 * object.
 */
package com.cylara.news.di;

import com.cylara.news.BuildInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  @Override
  public final BuildInfo get() {
    return provideBuildInfo();
  }

  // With no inputs there is nothing to vary between factories, so create() always returns the same
  // holder instance.
  public static AppModule_ProvideBuildInfoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuildInfo provideBuildInfo() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBuildInfo());
  }

  // INSTANCE is built once, when the JVM first initializes this holder class on access from
  // create().
  public static final class InstanceHolder {
    static final AppModule_ProvideBuildInfoFactory INSTANCE = new AppModule_ProvideBuildInfoFactory();
  }
}
