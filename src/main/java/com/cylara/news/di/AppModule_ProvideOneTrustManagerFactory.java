package com.cylara.news.di;

import com.cylara.news.utils.OneTrustManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the OneTrustManager binding declared in the app module to injection
 * sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideOneTrustManagerFactory implements Factory<OneTrustManager> {
  @Override
  public final OneTrustManager get() {
    throw null;
  }
}
