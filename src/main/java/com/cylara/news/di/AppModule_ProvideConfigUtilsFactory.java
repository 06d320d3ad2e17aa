package com.cylara.news.di;

import com.cylara.news.config.ConfigUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the ConfigUtils binding declared in the app module to injection
 * sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideConfigUtilsFactory implements Factory<ConfigUtils> {
  @Override
  public final ConfigUtils get() {
    throw null;
  }
}
