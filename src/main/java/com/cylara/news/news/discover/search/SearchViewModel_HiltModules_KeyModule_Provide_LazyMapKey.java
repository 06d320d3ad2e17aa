package com.cylara.news.news.discover.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.cylara.news.news.discover.search.SearchViewModel";

  @KeepFieldType
  static SearchViewModel keepFieldType;
}
