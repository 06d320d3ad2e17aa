/*
 * Dagger factory for SearchViewModel. get() pulls a news repository, a ConfigUtils and an article
 * mapper from their providers on every call and passes them to the view model constructor, so each
 * call yields a new SearchViewModel.
 */
package com.cylara.news.news.discover.search;

import com.cylara.news.config.ConfigUtils;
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
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<IArticleMapper> articleMapperProvider;

  private SearchViewModel_Factory(Provider<NewsRepository> repositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<IArticleMapper> articleMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(repositoryProvider.get(), configUtilsProvider.get(), articleMapperProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<NewsRepository> repositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<IArticleMapper> articleMapperProvider) {
    return new SearchViewModel_Factory(repositoryProvider, configUtilsProvider, articleMapperProvider);
  }

  // Static so the view model can be built from already-resolved dependencies without going through
  // the providers.
  public static SearchViewModel newInstance(NewsRepository repository, ConfigUtils configUtils, IArticleMapper articleMapper) {
    return new SearchViewModel(repository, configUtils, articleMapper);
  }
}
