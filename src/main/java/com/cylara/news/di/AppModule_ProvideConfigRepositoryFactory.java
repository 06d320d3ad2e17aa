package com.cylara.news.di;

import com.cylara.news.repository.ConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the ConfigRepository binding declared in the app module to
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  @Override
  public final ConfigRepository get() {
    throw null;
  }
}
