package com.cylara.news.di;

import com.cylara.news.deeplink.DeeplinkAssist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies the DeeplinkAssist binding declared in the app module to injection
 * sites.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesDeeplinkAssistFactory implements Factory<DeeplinkAssist> {
  @Override
  public final DeeplinkAssist get() {
    throw null;
  }
}
