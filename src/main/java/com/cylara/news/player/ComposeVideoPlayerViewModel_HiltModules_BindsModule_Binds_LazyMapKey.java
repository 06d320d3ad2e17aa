/*
 * Holds the fully qualified class name used as the lazy map key for the ViewModel binding, plus an
 * annotated static field that keeps the ViewModel type referenced.
 */
package com.cylara.news.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ComposeVideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ComposeVideoPlayerViewModel keepFieldType;


  public static String lazyClassKeyName = "com.cylara.news.player.ComposeVideoPlayerViewModel";
}
