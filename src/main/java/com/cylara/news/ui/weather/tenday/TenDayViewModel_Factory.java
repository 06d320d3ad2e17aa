package com.cylara.news.ui.weather.tenday;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TenDayViewModel_Factory implements Factory<TenDayViewModel> {
  // Every call throws, so no TenDayViewModel is ever produced here.
  @Override
  public TenDayViewModel get() {
    // always fails with a NullPointerException
    throw null;
  }
}
