package com.cylara.news.news.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Dagger consults to build ArticleDetailViewModel for this package; it shares the
 * name of the one in the article package but is a separate class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  @Override
  public final ArticleDetailViewModel get() {
    // Every call to get() throws, so nothing can obtain the view model through this factory.
    throw null;
  }
}
