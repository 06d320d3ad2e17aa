package com.cylara.news.di;

import com.cylara.news.data.repository.BookmarkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory whose binding, despite the provideUserRepository name, yields a
 * BookmarkRepository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUserRepositoryFactory implements Factory<BookmarkRepository> {
  @Override
  public final BookmarkRepository get() {
    throw null;
  }
}
