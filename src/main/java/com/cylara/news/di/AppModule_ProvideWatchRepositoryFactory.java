package com.cylara.news.di;

import com.cylara.news.data.repository.WatchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the WatchRepository binding declared in the app module to injection
 * sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideWatchRepositoryFactory implements Factory<WatchRepository> {
  @Override
  public final WatchRepository get() {
    throw null;
  }
}
