package com.cylara.news.di;

import com.cylara.news.analytics.comscore.ComScoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the ComScoreManager binding declared in the app module to injection
 * sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideComScoreManagerFactory implements Factory<ComScoreManager> {
  @Override
  public final ComScoreManager get() {
    throw null;
  }
}
