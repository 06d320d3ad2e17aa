/*
 * Holds the class name used as the lazy key of the KeyModule key-set entry, with a KeepFieldType
 * field of that class so the name and the class stay matched in the build.
 */
package com.cylara.news.news.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ArticleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ArticleDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.news.detail.ArticleDetailViewModel";
}
