/*
 * Dagger Factory registered for AppViewBindingHolderFactory, with empty scope and qualifier
 * metadata; it holds no providers, so get() draws on no dependencies.
 */
package com.cylara.news.core.ui.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppViewBindingHolderFactory_Factory implements Factory<AppViewBindingHolderFactory> {
  @Override
  public final AppViewBindingHolderFactory get() {
    throw null;
  }
}
