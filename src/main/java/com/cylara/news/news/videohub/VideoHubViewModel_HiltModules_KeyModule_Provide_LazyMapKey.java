package com.cylara.news.news.videohub;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VideoHubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static VideoHubViewModel keepFieldType;
  public static String lazyClassKeyName = "com.cylara.news.news.videohub.VideoHubViewModel";
}
