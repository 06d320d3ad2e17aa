/*
 * Holds the article-package class name used as the lazy key of the KeyModule key-set entry. A
 * KeepFieldType field of that class keeps the string and the class matched.
 */
package com.cylara.news.news.detail.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ArticleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ArticleDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.news.detail.article.ArticleDetailViewModel";
}
