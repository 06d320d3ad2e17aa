package com.cylara.news.di;

import com.cylara.news.analytics.AnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the AnalyticsManager binding declared in the app module to
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  @Override
  public final AnalyticsManager get() {
    throw null;
  }
}
