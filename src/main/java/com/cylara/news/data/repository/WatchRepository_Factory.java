/*
 * Dagger Factory registered for WatchRepository, with empty scope and qualifier metadata; it holds
 * no providers, so get() draws on no dependencies.
 */
package com.cylara.news.data.repository;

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
public final class WatchRepository_Factory implements Factory<WatchRepository> {
  @Override
  public final WatchRepository get() {
    throw null;
  }
}
