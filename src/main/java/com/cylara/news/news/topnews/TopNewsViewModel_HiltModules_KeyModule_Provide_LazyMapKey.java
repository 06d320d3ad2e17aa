package com.cylara.news.news.topnews;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TopNewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TopNewsViewModel keepFieldType;
  public static String lazyClassKeyName = "com.cylara.news.news.topnews.TopNewsViewModel";
}
