/*
 * Builds MapViewModel instances for Dagger from a preferences provider and an analytics provider.
 * The private constructor leaves create() as the only way to get a factory, and get() pulls both
 * values on each call to construct a new view model.
 */
package com.cylara.news.viewmodel;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for MapViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class MapViewModel_Factory implements Factory<MapViewModel> {
	private final Provider<PreferenceStorage> preferenceStorageProvider;

	private final Provider<AnalyticsManager> analyticsManagerProvider;

	private MapViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
		this.preferenceStorageProvider = preferenceStorageProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
	}

	@Override
	public MapViewModel get() {
		// Preference storage is requested before the analytics manager; no instance is cached, so
		// each call gives a distinct view model.
		return newInstance(preferenceStorageProvider.get(), analyticsManagerProvider.get());
	}

	public static MapViewModel_Factory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
		return new MapViewModel_Factory(preferenceStorageProvider, analyticsManagerProvider);
	}

	// Bypasses the providers for callers that already hold both dependencies.
	public static MapViewModel newInstance(PreferenceStorage preferenceStorage, AnalyticsManager analyticsManager) {
		return new MapViewModel(preferenceStorage, analyticsManager);
	}
}
