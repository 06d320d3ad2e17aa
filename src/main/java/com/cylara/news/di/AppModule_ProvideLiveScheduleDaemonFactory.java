package com.cylara.news.di;

import com.cylara.news.data.util.WatchScheduleDaemon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WatchScheduleDaemon as provided by the app module's provideLiveScheduleDaemon
 * binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLiveScheduleDaemonFactory implements Factory<WatchScheduleDaemon> {
  @Override
  public final WatchScheduleDaemon get() {
    throw null;
  }
}
