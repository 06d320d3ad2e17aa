/*
 * Builds a WatchViewModel from its two providers, reading both each time get is called.
 */
package com.cylara.news.news.live;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.data.repository.WatchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WatchViewModel: a new view model from the provided watch repository and config.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchViewModel_Factory implements Factory<WatchViewModel> {
  // Both providers are read on every get call, so each view model receives whatever the providers
  // hand out at that moment.
  private final Provider<WatchRepository> repositoryProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private WatchViewModel_Factory(Provider<WatchRepository> repositoryProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  @Override
  public WatchViewModel get() {
    // The repository is read before the config.
    return newInstance(repositoryProvider.get(), configUtilsProvider.get());
  }

  // Static creation point used by the generated component to bind the two providers.
  public static WatchViewModel_Factory create(Provider<WatchRepository> repositoryProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new WatchViewModel_Factory(repositoryProvider, configUtilsProvider);
  }

  // Constructs the view model directly from ready dependencies, with no provider lookup.
  public static WatchViewModel newInstance(WatchRepository repository, ConfigUtils configUtils) {
    return new WatchViewModel(repository, configUtils);
  }
}
