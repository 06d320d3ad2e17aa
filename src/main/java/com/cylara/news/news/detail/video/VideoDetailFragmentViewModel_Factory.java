/*
 * Dagger factory that builds a new VideoDetailFragmentViewModel each time get is called. get asks
 * each of the four providers for a value and hands them to newInstance in constructor order.
 * Whether those dependencies are shared objects depends on how each provider is bound, not on this
 * class.
 */
package com.cylara.news.news.detail.video;

import com.cylara.news.data.repository.NewsRepository;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.news.ui.model.mapper.IArticleMapper;
import com.cylara.news.deeplink.ShareManager;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoDetailFragmentViewModel_Factory implements Factory<VideoDetailFragmentViewModel> {
  /**
   * One provider per constructor parameter, held unresolved until get runs.
   */
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<IArticleMapper> articleMapperProvider;

  public VideoDetailFragmentViewModel_Factory(Provider<NewsRepository> repositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<ShareManager> shareManagerProvider, Provider<IArticleMapper> articleMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public VideoDetailFragmentViewModel get() {
    // Nothing is cached here, so every get call produces a separate view model. The provider order
    // must match the constructor's parameter order.
    return newInstance(repositoryProvider.get(), configUtilsProvider.get(), shareManagerProvider.get(), articleMapperProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get.
   */
  public static VideoDetailFragmentViewModel_Factory create(Provider<NewsRepository> repositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<ShareManager> shareManagerProvider, Provider<IArticleMapper> articleMapperProvider) {
    return new VideoDetailFragmentViewModel_Factory(repositoryProvider, configUtilsProvider, shareManagerProvider, articleMapperProvider);
  }

  /**
   * Builds the view model directly from ready instances, bypassing the providers.
   */
  public static VideoDetailFragmentViewModel newInstance(NewsRepository repository, ConfigUtils configUtils, ShareManager shareManager, IArticleMapper articleMapper) {
    return new VideoDetailFragmentViewModel(repository, configUtils, shareManager, articleMapper);
  }

}
