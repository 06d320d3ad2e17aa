package com.cylara.news.news.detail.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds ArticleDetailViewModel for the article package; a distinct class from the same-named one
 * in detail.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailViewModel_Factory implements Factory<ArticleDetailViewModel> {
  @Override
  public final ArticleDetailViewModel get() {
    // Every call to get() throws, so nothing can obtain the view model this way.
    throw null;
  }
}
