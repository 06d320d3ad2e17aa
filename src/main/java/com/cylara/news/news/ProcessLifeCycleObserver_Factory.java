package com.cylara.news.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get() always throws, so this factory never yields a ProcessLifeCycleObserver.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessLifeCycleObserver_Factory implements Factory<ProcessLifeCycleObserver> {
  @Override
  public final ProcessLifeCycleObserver get() {
    throw null;
  }
}
