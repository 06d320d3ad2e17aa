package com.cylara.news.news.section;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Map key holder for the SectionViewModel binding; the field keeps its type referenced.
 */
@DaggerGenerated
@IdentifierNameString
public final class SectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cylara.news.news.section.SectionViewModel";

  @KeepFieldType
  static SectionViewModel keepFieldType;
}
