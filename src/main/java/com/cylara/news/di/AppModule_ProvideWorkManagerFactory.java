package com.cylara.news.di;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the androidx WorkManager binding declared in the app module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  @Override
  public final WorkManager get() {
    throw null;
  }
}
