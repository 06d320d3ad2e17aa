/*
 * Builds TopNewsViewModel from five providers. create only stores the providers. get resolves all
 * of them when it is called and passes the values in constructor order to newInstance, the one
 * place the ViewModel constructor is called.
 */
package com.cylara.news.news.topnews;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.data.repository.NewsRepository;
import com.cylara.news.data.repository.WatchRepository;
import com.cylara.news.news.ui.model.mapper.IArticleMapper;
import com.cylara.news.player.repository.VideoProcessorRepository;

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
public final class TopNewsViewModel_Factory implements Factory<TopNewsViewModel> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<WatchRepository> watchRepositoryProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<IArticleMapper> articleMapperProvider;

  private final Provider<VideoProcessorRepository> videoProcessorRepositoryProvider;

  // Private; create stores the five providers without resolving them, so no dependency is built
  // until get runs.
  private TopNewsViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider, Provider<WatchRepository> watchRepositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<IArticleMapper> articleMapperProvider, Provider<VideoProcessorRepository> videoProcessorRepositoryProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.watchRepositoryProvider = watchRepositoryProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.articleMapperProvider = articleMapperProvider;
    this.videoProcessorRepositoryProvider = videoProcessorRepositoryProvider;
  }

  // The factory keeps no instance, so every call constructs a new TopNewsViewModel with values
  // just taken from the providers.
  @Override
  public TopNewsViewModel get() {
    return newInstance(newsRepositoryProvider.get(), watchRepositoryProvider.get(), configUtilsProvider.get(), articleMapperProvider.get(), videoProcessorRepositoryProvider.get());
  }

  public static TopNewsViewModel_Factory create(Provider<NewsRepository> newsRepositoryProvider, Provider<WatchRepository> watchRepositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<IArticleMapper> articleMapperProvider, Provider<VideoProcessorRepository> videoProcessorRepositoryProvider) {
    return new TopNewsViewModel_Factory(newsRepositoryProvider, watchRepositoryProvider, configUtilsProvider, articleMapperProvider, videoProcessorRepositoryProvider);
  }

  // Takes ready values rather than providers, so a caller that already holds the dependencies can
  // build the ViewModel without a factory; the argument order mirrors the TopNewsViewModel
  // constructor.
  public static TopNewsViewModel newInstance(NewsRepository newsRepository, WatchRepository watchRepository, ConfigUtils configUtils, IArticleMapper articleMapper, VideoProcessorRepository videoProcessorRepository) {
    return new TopNewsViewModel(newsRepository, watchRepository, configUtils, articleMapper, videoProcessorRepository);
  }
}
