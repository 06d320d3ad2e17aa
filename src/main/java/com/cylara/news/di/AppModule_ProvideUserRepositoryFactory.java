/*
 * Supplies BookmarkRepository for Dagger from ApiClient, NbcRoomDatabase and ConfigUtils through
 * AppModule.provideUserRepository. The three inputs are held as providers and fetched in that
 * order inside get(). Singleton scope is recorded in the metadata; the factory itself keeps no
 * repository.
 */
package com.cylara.news.di;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.data.repository.BookmarkRepository;
import com.cylara.news.data.room.NbcRoomDatabase;
import com.cylara.news.network.api.ApiClient;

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
public final class AppModule_ProvideUserRepositoryFactory implements Factory<BookmarkRepository> {
  // Field order mirrors the parameter order of provideUserRepository, which get() forwards by
  // position.
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<NbcRoomDatabase> nbcRoomDatabaseProvider;
  private final Provider<ConfigUtils> configUtilsProvider;

  private AppModule_ProvideUserRepositoryFactory(Provider<ApiClient> apiClientProvider, Provider<NbcRoomDatabase> nbcRoomDatabaseProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.apiClientProvider = apiClientProvider;
    this.nbcRoomDatabaseProvider = nbcRoomDatabaseProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  @Override
  public final BookmarkRepository get() {
    // If the database provider throws, ConfigUtils is never requested and the ApiClient already
    // obtained is simply discarded.
    return provideUserRepository(apiClientProvider.get(), nbcRoomDatabaseProvider.get(), configUtilsProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(Provider<ApiClient> apiClientProvider, Provider<NbcRoomDatabase> nbcRoomDatabaseProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new AppModule_ProvideUserRepositoryFactory(apiClientProvider, nbcRoomDatabaseProvider, configUtilsProvider);
  }

  public static BookmarkRepository provideUserRepository(ApiClient apiClient, NbcRoomDatabase nbcRoomDatabase, ConfigUtils configUtils) {
    // A null from AppModule gives NullPointerException instead of a null repository.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepository(apiClient, nbcRoomDatabase, configUtils));
  }
}
