package com.cylara.news.di;

import com.cylara.news.analytics.AnalyticsDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the AnalyticsDispatcher binding declared in the app module to
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAnalyticsDispatcherFactory implements Factory<AnalyticsDispatcher> {
  @Override
  public final AnalyticsDispatcher get() {
    throw null;
  }
}
