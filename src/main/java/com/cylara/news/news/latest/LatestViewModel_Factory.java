/*
 * Holds one provider for each of LatestViewModel's three constructor arguments. Each get()
 * resolves them afresh and calls newInstance, so two calls produce two separate view models.
 */
package com.cylara.news.news.latest;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.data.repository.NewsRepository;
import com.cylara.news.news.ui.model.mapper.IArticleMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LatestViewModel: a new view model from the provided news repository, config and article mapper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LatestViewModel_Factory implements Factory<LatestViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<IArticleMapper> articleMapperProvider;

  private LatestViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<IArticleMapper> articleMapperProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public LatestViewModel get() {
    return newInstance(newsRepositoryProvider.get(), configUtilsProvider.get(), articleMapperProvider.get());
  }

  public static LatestViewModel_Factory create(Provider<NewsRepository> newsRepositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<IArticleMapper> articleMapperProvider) {
    return new LatestViewModel_Factory(newsRepositoryProvider, configUtilsProvider, articleMapperProvider);
  }

  // Static and provider-free, so callers that already hold the dependencies can build the view
  // model directly.
  public static LatestViewModel newInstance(NewsRepository newsRepository, ConfigUtils configUtils, IArticleMapper articleMapper) {
    return new LatestViewModel(newsRepository, configUtils, articleMapper);
  }
}
