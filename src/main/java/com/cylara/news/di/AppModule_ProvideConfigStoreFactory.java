package com.cylara.news.di;

import com.cylara.news.config.IConfigDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the IConfigDataStore binding; consumers see only the interface type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideConfigStoreFactory implements Factory<IConfigDataStore> {
  @Override
  public final IConfigDataStore get() {
    throw null;
  }
}
