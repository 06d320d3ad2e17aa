package com.cylara.news.news.discover.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cylara.news.news.discover.search.SearchViewModel";

  /**
   * Keeps the SearchViewModel type referenced so code shrinking does not strip it.
   */
  @KeepFieldType
  static SearchViewModel keepFieldType;
}
