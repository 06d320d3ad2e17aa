/*
 * Supplies IArticleMapper for Dagger by passing the application-qualified Context to
 * AppModule.provideArticleMapper each time get() runs.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.news.ui.model.mapper.IArticleMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideArticleMapperFactory implements Factory<IArticleMapper> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideArticleMapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final IArticleMapper get() {
    // The result is typed as the interface, so consumers depend on IArticleMapper and the concrete
    // mapper chosen inside AppModule can change without touching this class.
    return provideArticleMapper(contextProvider.get());
  }

  public static AppModule_ProvideArticleMapperFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideArticleMapperFactory(contextProvider);
  }

  public static IArticleMapper provideArticleMapper(Context context) {
    // Rejects a null mapper from AppModule with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideArticleMapper(context));
  }
}

