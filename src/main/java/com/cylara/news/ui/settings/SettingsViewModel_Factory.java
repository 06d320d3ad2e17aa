/*
 * Builds SettingsViewModel instances for dependency injection. create stores four providers. Each
 * get call pulls a saved-state handle, build info, preference storage and an analytics manager
 * from them and passes these to newInstance, which calls the constructor.
 */
package com.cylara.news.ui.settings;

import androidx.lifecycle.SavedStateHandle;
import com.cylara.news.BuildInfo;
import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SettingsViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BuildInfo> infoProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private SettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider, Provider<BuildInfo> infoProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoProvider = infoProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Asks every provider again on each call, so each get returns a new view model. Whether the
    // dependencies themselves are shared depends on how the providers are scoped.
    return newInstance(savedStateHandleProvider.get(), infoProvider.get(), preferenceStorageProvider.get(), analyticsManagerProvider.get());
  }

  // The only way to obtain a factory, since the constructor is private. The providers are stored
  // as given, with no null check here.
  public static SettingsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider, Provider<BuildInfo> infoProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SettingsViewModel_Factory(savedStateHandleProvider, infoProvider, preferenceStorageProvider, analyticsManagerProvider);
  }

  // Builds the view model directly from ready values, without providers; the argument order
  // matches the constructor.
  public static SettingsViewModel newInstance(SavedStateHandle savedStateHandle, BuildInfo info, PreferenceStorage preferenceStorage, AnalyticsManager analyticsManager) {
    return new SettingsViewModel(savedStateHandle, info, preferenceStorage, analyticsManager);
  }
}
