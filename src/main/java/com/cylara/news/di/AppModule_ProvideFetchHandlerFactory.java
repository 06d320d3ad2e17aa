package com.cylara.news.di;

import com.cylara.news.config.ConfigFetchHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the ConfigFetchHandler binding declared in the app module to
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideFetchHandlerFactory implements Factory<ConfigFetchHandler> {
  @Override
  public final ConfigFetchHandler get() {
    throw null;
  }
}
