/*
 * Supplies SyncManager<BookmarkRepository> for Dagger by passing the BookmarkRepository and a
 * ProcessLifecycleOwner to AppModule.providesBookmarkSyncManager. The ProcessLifecycleOwner is
 * itself injected through a provider rather than looked up here. get() resolves the repository
 * before the lifecycle owner and then null-checks the result.
 */
package com.cylara.news.di;

import androidx.lifecycle.ProcessLifecycleOwner;
import com.cylara.news.data.repository.BookmarkRepository;
import com.cylara.news.network.sync.SyncManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesBookmarkSyncManagerFactory implements Factory<SyncManager<BookmarkRepository>> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;
  // ProcessLifecycleOwner is the androidx lifecycle owner for the whole app process, so the
  // lifecycle handed over follows the process rather than a single screen.
  private final Provider<ProcessLifecycleOwner> processLifecycleOwnerProvider;

  private AppModule_ProvidesBookmarkSyncManagerFactory(Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<ProcessLifecycleOwner> processLifecycleOwnerProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  @Override
  public final SyncManager<BookmarkRepository> get() {
    return providesBookmarkSyncManager(bookmarkRepositoryProvider.get(), processLifecycleOwnerProvider.get());
  }

  public static AppModule_ProvidesBookmarkSyncManagerFactory create(Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<ProcessLifecycleOwner> processLifecycleOwnerProvider) {
    return new AppModule_ProvidesBookmarkSyncManagerFactory(bookmarkRepositoryProvider, processLifecycleOwnerProvider);
  }

  public static SyncManager<BookmarkRepository> providesBookmarkSyncManager(BookmarkRepository bookmarkRepository, ProcessLifecycleOwner processLifecycleOwner) {
    // NullPointerException if AppModule returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesBookmarkSyncManager(bookmarkRepository, processLifecycleOwner));
  }
}
