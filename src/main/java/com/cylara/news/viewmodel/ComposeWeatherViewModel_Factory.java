/*
 * Builds ComposeWeatherViewModel instances for Dagger from five providers, one per constructor
 * argument. The constructor is private, so a factory is obtained only through create(). Each get()
 * pulls values from all five providers and constructs a new view model, while newInstance() lets
 * callers that already hold the five dependencies skip the providers.
 */
package com.cylara.news.viewmodel;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.data.repository.WeatherRepository;
import com.cylara.news.news.ui.model.mapper.IArticleMapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ComposeWeatherViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class ComposeWeatherViewModel_Factory implements Factory<ComposeWeatherViewModel> {
	// The five provider fields are final and mirror the view model's constructor parameters in the
	// same order.
	private final Provider<WeatherRepository> weatherRepositoryProvider;

	private final Provider<ConfigUtils> configUtilsProvider;

	private final Provider<PreferenceStorage> preferenceStorageProvider;

	private final Provider<AnalyticsManager> analyticsProvider;

	private final Provider<IArticleMapper> articleMapperProvider;

	private ComposeWeatherViewModel_Factory(Provider<WeatherRepository> weatherRepositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsProvider, Provider<IArticleMapper> articleMapperProvider) {
		this.weatherRepositoryProvider = weatherRepositoryProvider;
		this.configUtilsProvider = configUtilsProvider;
		this.preferenceStorageProvider = preferenceStorageProvider;
		this.analyticsProvider = analyticsProvider;
		this.articleMapperProvider = articleMapperProvider;
	}

	// Calls each provider once per get(), in constructor-parameter order, so a provider that
	// throws stops construction before the view model exists. This class caches nothing, so two
	// calls build two view models.
	@Override
	public ComposeWeatherViewModel get() {
		return newInstance(weatherRepositoryProvider.get(), configUtilsProvider.get(), preferenceStorageProvider.get(), analyticsProvider.get(), articleMapperProvider.get());
	}

	public static ComposeWeatherViewModel_Factory create(Provider<WeatherRepository> weatherRepositoryProvider, Provider<ConfigUtils> configUtilsProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsProvider, Provider<IArticleMapper> articleMapperProvider) {
		return new ComposeWeatherViewModel_Factory(weatherRepositoryProvider, configUtilsProvider, preferenceStorageProvider, analyticsProvider, articleMapperProvider);
	}

	// Plain constructor call with no provider lookups; the arguments go in repository, config,
	// preferences, analytics, mapper order.
	public static ComposeWeatherViewModel newInstance(WeatherRepository weatherRepository, ConfigUtils configUtils, PreferenceStorage preferenceStorage, AnalyticsManager analytics, IArticleMapper articleMapper) {
		return new ComposeWeatherViewModel(weatherRepository, configUtils, preferenceStorage, analytics, articleMapper);
	}
}
