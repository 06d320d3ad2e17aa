/*
 * Dagger Factory type for UrlHelper, declared with no scope, no qualifier and no dependency
 * providers.
 */
package com.cylara.news.di;

import com.cylara.news.core.other.UrlHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideURLHelperFactory implements Factory<UrlHelper> {
  @Override
  public final UrlHelper get() {
    throw null;
  }
}
