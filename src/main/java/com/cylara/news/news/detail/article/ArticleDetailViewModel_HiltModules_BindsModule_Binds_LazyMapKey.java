/*
 * Holds the fully qualified name of the article-package class, which serves as the lazy key of the
 * BindsModule map entry. A KeepFieldType field of that class keeps the named class present in the
 * build.
 */
package com.cylara.news.news.detail.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ArticleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ArticleDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.news.detail.article.ArticleDetailViewModel";
}
