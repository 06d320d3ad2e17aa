package com.cylara.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the view model; it is never expected to be called directly.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VerticalPlayerViewModel_Factory implements Factory<VerticalPlayerViewModel> {
  @Override
  public VerticalPlayerViewModel get() {
    // Always throws, so any code that asks this factory for an instance fails at once.
    throw new NullPointerException();
  }
}
