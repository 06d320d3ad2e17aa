/*
 * Builds the detail-package ArticleDetailViewModel from three providers: a NewsRepository, an
 * IArticleMapper and a ShareManager. On each get() call the factory reads every provider once, in
 * constructor order, and passes the values to newInstance. That means each call returns a new view
 * model; the factory keeps only the providers.
 */
package com.cylara.news.news.detail;

import com.cylara.news.data.repository.NewsRepository;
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
public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<IArticleMapper> articleMapperProvider;

  private final Provider<ShareManager> shareManagerProvider;

  public ArticleDetailViewModel_Factory(Provider<NewsRepository> repositoryProvider, Provider<IArticleMapper> articleMapperProvider, Provider<ShareManager> shareManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.articleMapperProvider = articleMapperProvider;
    this.shareManagerProvider = shareManagerProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    return newInstance(repositoryProvider.get(), articleMapperProvider.get(), shareManagerProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get() runs.
   */
  public static ArticleDetailViewModel_Factory create(Provider<NewsRepository> repositoryProvider, Provider<IArticleMapper> articleMapperProvider, Provider<ShareManager> shareManagerProvider) {
    return new ArticleDetailViewModel_Factory(repositoryProvider, articleMapperProvider, shareManagerProvider);
  }

  /**
   * Static, so the view model can be built from values already in hand, with no providers. The
   * parameters follow the constructor's order.
   */
  public static ArticleDetailViewModel newInstance(NewsRepository repository, IArticleMapper articleMapper, ShareManager shareManager) {
    return new ArticleDetailViewModel(repository, articleMapper, shareManager);
  }

}
