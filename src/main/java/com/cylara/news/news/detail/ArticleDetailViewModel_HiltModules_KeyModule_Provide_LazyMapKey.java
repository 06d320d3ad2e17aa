package com.cylara.news.news.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Names the map key used by KeyModule's provider for ArticleDetailViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class ArticleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The only key in this class, hence index zero.
   */
  public static final int keyIndex = 0;

  /**
   * Present just to keep the ArticleDetailViewModel type referenced.
   */
  @KeepFieldType
  static ArticleDetailViewModel keepFieldType;
}
