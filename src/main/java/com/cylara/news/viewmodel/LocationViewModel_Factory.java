/*
 * Builds LocationViewModel instances for Dagger from five providers, one per constructor argument.
 * The private constructor means a factory comes only from create(). Each get() pulls values from
 * all five providers and constructs a new view model, and newInstance() builds one directly from
 * dependencies the caller already has.
 */
package com.cylara.news.viewmodel;

import android.content.Context;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.data.repository.WeatherRepository;
import com.cylara.news.data.room.NbcRoomDatabase;
import com.cylara.news.network.api.ApiClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LocationViewModel.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
	// The only Context-typed provider, so it is the dependency the ApplicationContext qualifier
	// recorded on this class applies to.
	private final Provider<Context> contextProvider;

	private final Provider<NbcRoomDatabase> nbcRoomDatabaseProvider;

	private final Provider<ApiClient> apiClientProvider;

	private final Provider<ConfigUtils> configUtilsProvider;

	private final Provider<WeatherRepository> weatherRepositoryProvider;

	private LocationViewModel_Factory(Provider<Context> contextProvider, Provider<NbcRoomDatabase> nbcRoomDatabaseProvider, Provider<ApiClient> apiClientProvider, Provider<ConfigUtils> configUtilsProvider, Provider<WeatherRepository> weatherRepositoryProvider) {
		this.contextProvider = contextProvider;
		this.nbcRoomDatabaseProvider = nbcRoomDatabaseProvider;
		this.apiClientProvider = apiClientProvider;
		this.configUtilsProvider = configUtilsProvider;
		this.weatherRepositoryProvider = weatherRepositoryProvider;
	}

	@Override
	public LocationViewModel get() {
		// Queries the providers in constructor-parameter order on every call; nothing is cached
		// here, so two calls yield two distinct view models.
		return newInstance(contextProvider.get(), nbcRoomDatabaseProvider.get(), apiClientProvider.get(), configUtilsProvider.get(), weatherRepositoryProvider.get());
	}

	public static LocationViewModel_Factory create(Provider<Context> contextProvider, Provider<NbcRoomDatabase> nbcRoomDatabaseProvider, Provider<ApiClient> apiClientProvider, Provider<ConfigUtils> configUtilsProvider, Provider<WeatherRepository> weatherRepositoryProvider) {
		return new LocationViewModel_Factory(contextProvider, nbcRoomDatabaseProvider, apiClientProvider, configUtilsProvider, weatherRepositoryProvider);
	}

	// Direct construction with no provider lookups; the arguments follow the same five-parameter
	// order as the view model's constructor.
	public static LocationViewModel newInstance(Context context, NbcRoomDatabase nbcRoomDatabase, ApiClient apiClient, ConfigUtils configUtils, WeatherRepository weatherRepository) {
		return new LocationViewModel(context, nbcRoomDatabase, apiClient, configUtils, weatherRepository);
	}
}
