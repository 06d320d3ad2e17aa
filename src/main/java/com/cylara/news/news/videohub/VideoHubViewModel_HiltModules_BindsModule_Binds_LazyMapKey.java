package com.cylara.news.news.videohub;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VideoHubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The static field keeps the view model type referenced so the map key class name survives
   * shrinking.
   */
  @KeepFieldType
  static VideoHubViewModel keepFieldType;
  public static String lazyClassKeyName = "com.cylara.news.news.videohub.VideoHubViewModel";
}
