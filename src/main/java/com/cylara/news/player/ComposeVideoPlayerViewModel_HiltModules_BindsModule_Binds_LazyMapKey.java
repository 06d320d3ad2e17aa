package com.cylara.news.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ComposeVideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The static field keeps the view-model type referenced, so shrinking cannot strip the class
   * this key names.
   */
  @KeepFieldType
  static ComposeVideoPlayerViewModel keepFieldType;

  /**
   * Constant map-key value read alongside the kept field type. Keep it as generated.
   */
  public static final int mapKeyValue = 0;
}
