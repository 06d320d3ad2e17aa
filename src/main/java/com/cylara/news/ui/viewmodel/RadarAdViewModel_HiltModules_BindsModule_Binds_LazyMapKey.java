package com.cylara.news.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RadarAdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the RadarAdViewModel type reachable through this field's declared type; the field is
  // never assigned.
  @KeepFieldType
  static RadarAdViewModel keepFieldType;

  // Always 0.
  public static String lazyClassKeyName = "com.cylara.news.ui.viewmodel.RadarAdViewModel";
}
