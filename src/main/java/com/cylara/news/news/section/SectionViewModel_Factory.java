/*
 * Dagger factory that constructs SectionViewModel from a news repository and an article mapper,
 * each taken from its own provider.
 */
package com.cylara.news.news.section;

import com.cylara.news.data.repository.NewsRepository;
import com.cylara.news.news.ui.model.mapper.IArticleMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SectionViewModel_Factory implements Factory<SectionViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<IArticleMapper> articleMapperProvider;

  // Private, so instances are obtained through create.
  private SectionViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider, Provider<IArticleMapper> articleMapperProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public SectionViewModel get() {
    // Both providers are read on every call, repository first, and a new view model is built each
    // time.
    return newInstance(newsRepositoryProvider.get(), articleMapperProvider.get());
  }

  public static SectionViewModel_Factory create(Provider<NewsRepository> newsRepositoryProvider, Provider<IArticleMapper> articleMapperProvider) {
    return new SectionViewModel_Factory(newsRepositoryProvider, articleMapperProvider);
  }

  // A static path for callers that already hold both dependencies. The arguments go to the
  // constructor in this order.
  public static SectionViewModel newInstance(NewsRepository newsRepository, IArticleMapper articleMapper) {
    return new SectionViewModel(newsRepository, articleMapper);
  }
}
