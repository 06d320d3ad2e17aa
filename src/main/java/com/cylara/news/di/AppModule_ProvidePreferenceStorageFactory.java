package com.cylara.news.di;

import com.cylara.news.PreferenceStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the PreferenceStorage binding declared in the app module to
 * injection sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePreferenceStorageFactory implements Factory<PreferenceStorage> {
  @Override
  public final PreferenceStorage get() {
    throw null;
  }
}
