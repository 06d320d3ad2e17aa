package com.cylara.news.di;

import com.cylara.news.news.ui.model.mapper.IArticleMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the IArticleMapper binding; callers depend on the interface, not a concrete
 * mapper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideArticleMapperFactory implements Factory<IArticleMapper> {

  @Override
  public final IArticleMapper get() {
    return provideArticleMapper();
  }

  public static AppModule_ProvideArticleMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IArticleMapper provideArticleMapper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideArticleMapper());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideArticleMapperFactory INSTANCE = new AppModule_ProvideArticleMapperFactory();
  }
}

