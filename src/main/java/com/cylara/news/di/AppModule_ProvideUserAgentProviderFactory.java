package com.cylara.news.di;

import com.cylara.news.useragent.UserAgentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the UserAgentProvider binding declared in the app module to
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUserAgentProviderFactory implements Factory<UserAgentProvider> {
  @Override
  public final UserAgentProvider get() {
    throw null;
  }
}
