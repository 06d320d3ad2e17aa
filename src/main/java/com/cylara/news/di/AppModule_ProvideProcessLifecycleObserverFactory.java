package com.cylara.news.di;

import com.cylara.news.news.ProcessLifeCycleObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the ProcessLifeCycleObserver binding declared in the app module to
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideProcessLifecycleObserverFactory implements Factory<ProcessLifeCycleObserver> {
  @Override
  public final ProcessLifeCycleObserver get() {
    throw null;
  }
}
