package com.cylara.news.di;

import com.cylara.news.news.ui.model.mapper.IArticleMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the IArticleMapper binding; callers depend on the interface, not a concrete
 * mapper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideArticleMapperFactory implements Factory<IArticleMapper> {
  @Override
  public final IArticleMapper get() {
    throw null;
  }
}
