/*
 * Dagger Factory registered for BookmarkRepository, with empty scope and qualifier metadata; it
 * holds no providers, so get() draws on no dependencies.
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
public final class BookmarkRepository_Factory implements Factory<BookmarkRepository> {
  @Override
  public final BookmarkRepository get() {
    throw null;
  }
}
