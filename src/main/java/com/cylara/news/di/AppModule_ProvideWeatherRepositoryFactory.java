/*
 * Supplies WeatherRepository for Dagger from ApiClient, NbcRoomDatabase and ConfigUtils through
 * AppModule.provideWeatherRepository. It takes the same three input types, in the same order, as
 * the BookmarkRepository factory, but builds a different repository. Each get() resolves the three
 * providers left to right and then calls AppModule.
 */
package com.cylara.news.di;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.data.repository.WeatherRepository;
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
public final class AppModule_ProvideWeatherRepositoryFactory implements Factory<WeatherRepository> {
  private final Provider<ApiClient> apiClientProvider;
  private final Provider<NbcRoomDatabase> nbcRoomDatabaseProvider;
  // Providers keep the dependencies unresolved until get(), so creating this factory requests no
  // database instance.
  private final Provider<ConfigUtils> configUtilsProvider;

  private AppModule_ProvideWeatherRepositoryFactory(Provider<ApiClient> apiClientProvider, Provider<NbcRoomDatabase> nbcRoomDatabaseProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.apiClientProvider = apiClientProvider;
    this.nbcRoomDatabaseProvider = nbcRoomDatabaseProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  @Override
  public final WeatherRepository get() {
    // A throw from the ApiClient provider stops both later lookups, and nothing is passed to
    // AppModule.
    return provideWeatherRepository(apiClientProvider.get(), nbcRoomDatabaseProvider.get(), configUtilsProvider.get());
  }

  public static AppModule_ProvideWeatherRepositoryFactory create(Provider<ApiClient> apiClientProvider, Provider<NbcRoomDatabase> nbcRoomDatabaseProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new AppModule_ProvideWeatherRepositoryFactory(apiClientProvider, nbcRoomDatabaseProvider, configUtilsProvider);
  }

  public static WeatherRepository provideWeatherRepository(ApiClient apiClient, NbcRoomDatabase nbcRoomDatabase, ConfigUtils configUtils) {
    // A null from AppModule causes NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWeatherRepository(apiClient, nbcRoomDatabase, configUtils));
  }
}
