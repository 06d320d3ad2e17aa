package com.cylara.news.di;

import com.cylara.news.data.repository.BookmarkRepository;
import com.cylara.news.network.sync.SyncManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for a SyncManager parameterised by BookmarkRepository, the type it synchronises.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesBookmarkSyncManagerFactory implements Factory<SyncManager<BookmarkRepository>> {
  @Override
  public final SyncManager<BookmarkRepository> get() {
    throw null;
  }
}
