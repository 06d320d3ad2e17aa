/*
 * Builds the article-package ArticleDetailViewModel, a separate class from the one in the parent
 * detail package, from five providers: UrlHelper, PreferenceStorage, NewsRepository, ConfigUtils
 * and IArticleMapper. Each get() call reads every provider once, in constructor order, and passes
 * the values to newInstance. Every call therefore yields a new view model, while create and the
 * constructor only store the providers.
 */
package com.cylara.news.news.detail.article;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.other.UrlHelper;
import com.cylara.news.data.repository.NewsRepository;
import com.cylara.news.news.ui.model.mapper.IArticleMapper;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  private final Provider<UrlHelper> urlHelperProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<IArticleMapper> articleMapperProvider;

  /**
   * Stores the providers unread; the parameter order must match create, which forwards its
   * arguments positionally.
   */
  public ArticleDetailViewModel_Factory(Provider<UrlHelper> urlHelperProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<IArticleMapper> articleMapperProvider) {
    this.urlHelperProvider = urlHelperProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.articleMapperProvider = articleMapperProvider;
  }

  @Override
  public ArticleDetailViewModel get() {
    // The five types all differ, so putting these arguments in the wrong order fails to compile
    // rather than wiring the wrong dependency. A provider that throws aborts construction.
    return newInstance(urlHelperProvider.get(), preferenceStorageProvider.get(), newsRepositoryProvider.get(), configUtilsProvider.get(), articleMapperProvider.get());
  }

  public static ArticleDetailViewModel_Factory create(Provider<UrlHelper> urlHelperProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<IArticleMapper> articleMapperProvider) {
    return new ArticleDetailViewModel_Factory(urlHelperProvider, preferenceStorageProvider, newsRepositoryProvider, configUtilsProvider, articleMapperProvider);
  }

  /**
   * Static, so the view model can be built from values already in hand, without any providers; the
   * parameters follow the view model constructor's order.
   */
  public static ArticleDetailViewModel newInstance(UrlHelper urlHelper, PreferenceStorage preferenceStorage, NewsRepository newsRepository, ConfigUtils configUtils, IArticleMapper articleMapper) {
    return new ArticleDetailViewModel(urlHelper, preferenceStorage, newsRepository, configUtils, articleMapper);
  }

}
