/*
 * Names PlayerFragmentViewModel by its fully qualified class name as the lazy key of the key-set
 * entry, and keeps the type referenced through an annotated field.
 */
package com.cylara.news.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PlayerFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PlayerFragmentViewModel keepFieldType;


  public static String lazyClassKeyName = "com.cylara.news.player.PlayerFragmentViewModel";
}
