package com.cylara.news.di;

import com.cylara.news.network.api.ApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the ApiClient binding declared in the app module to injection
 * sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideApiClientFactory implements Factory<ApiClient> {
  @Override
  public final ApiClient get() {
    throw null;
  }
}
