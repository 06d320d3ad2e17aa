/*
 * Builds VideoHubViewModel from two providers. get resolves both providers at call time and passes
 * the values to newInstance, which calls the constructor.
 */
package com.cylara.news.news.videohub;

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
public final class VideoHubViewModel_Factory implements Factory<VideoHubViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<IArticleMapper> articleMapperProvider;

  private VideoHubViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider, Provider<IArticleMapper> articleMapperProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public VideoHubViewModel get() {
    return newInstance(newsRepositoryProvider.get(), articleMapperProvider.get());
  }

  public static VideoHubViewModel_Factory create(Provider<NewsRepository> newsRepositoryProvider, Provider<IArticleMapper> articleMapperProvider) {
    return new VideoHubViewModel_Factory(newsRepositoryProvider, articleMapperProvider);
  }

  // Takes ready values in constructor order, so a caller that holds them can build the ViewModel
  // without a factory.
  public static VideoHubViewModel newInstance(NewsRepository newsRepository, IArticleMapper articleMapper) {
    return new VideoHubViewModel(newsRepository, articleMapper);
  }
}
