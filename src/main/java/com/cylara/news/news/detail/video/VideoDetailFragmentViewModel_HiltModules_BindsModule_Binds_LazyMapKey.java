/*
 * Holds the class name used as the lazy map key for the BindsModule entry; keepFieldType keeps a
 * reference to the view-model type that name belongs to.
 */
package com.cylara.news.news.detail.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class VideoDetailFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static VideoDetailFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cylara.news.news.detail.video.VideoDetailFragmentViewModel";
}
