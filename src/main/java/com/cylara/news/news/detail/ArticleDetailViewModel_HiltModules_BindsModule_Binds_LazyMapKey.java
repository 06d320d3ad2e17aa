package com.cylara.news.news.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Names the map key that binds ArticleDetailViewModel in BindsModule.
 */
@DaggerGenerated
@IdentifierNameString
public final class ArticleDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class carries a single key, so its index is zero.
   */
  public static final int keyIndex = 0;

  /**
   * The field exists only to keep the ArticleDetailViewModel type reachable; nothing assigns it
   * here.
   */
  @KeepFieldType
  static ArticleDetailViewModel keepFieldType;
}
