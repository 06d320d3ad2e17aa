/*
 * Holds the fully qualified class name used as the lazy key of the BindsModule map entry. It also
 * holds a field of that class, marked KeepFieldType, so the named class stays in the build.
 */
package com.cylara.news.news.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ArticleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ArticleDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.news.detail.ArticleDetailViewModel";
}
