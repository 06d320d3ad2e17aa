package com.cylara.news.di;

import com.cylara.news.core.auth.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the AuthRepository binding declared in the app module to injection
 * sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  @Override
  public final AuthRepository get() {
    throw null;
  }
}
