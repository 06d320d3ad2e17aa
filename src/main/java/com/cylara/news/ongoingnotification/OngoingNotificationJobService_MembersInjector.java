/*
 * Dagger members injector that fills three fields of OngoingNotificationJobService from providers.
 * create stores the providers. injectMembers asks each provider for a value in a fixed order and
 * writes it through a static setter, and each setter can also be called on its own with a ready
 * value.
 */
package com.cylara.news.ongoingnotification;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.network.api.ApiClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the job service's injected fields; called from Hilt_OngoingNotificationJobService.onCreate.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OngoingNotificationJobService_MembersInjector implements MembersInjector<OngoingNotificationJobService> {
  // Each provider is queried once per injectMembers call. Whether that yields a fresh object
  // depends on how the binding is scoped.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<ApiClient> apiClientProvider;

  // Private, so instances come only from create.
  private OngoingNotificationJobService_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider, Provider<ApiClient> apiClientProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<OngoingNotificationJobService> create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider, Provider<ApiClient> apiClientProvider) {
    return new OngoingNotificationJobService_MembersInjector(preferenceStorageProvider, configUtilsProvider, apiClientProvider);
  }

  @Override
  public void injectMembers(OngoingNotificationJobService instance) {
    // The order is preference storage, then config utils, then API client. If a provider throws,
    // the fields already assigned stay set and the later ones stay unset.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectConfigUtils(instance, configUtilsProvider.get());
    injectApiClient(instance, apiClientProvider.get());
  }

  // The annotation names the target field. The setter writes the field directly, so that field
  // must be accessible from this package.
  @InjectedFieldSignature("com.cylara.news.ongoingnotification.OngoingNotificationJobService.preferenceStorage")
  public static void injectPreferenceStorage(OngoingNotificationJobService instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.ongoingnotification.OngoingNotificationJobService.configUtils")
  public static void injectConfigUtils(OngoingNotificationJobService instance, ConfigUtils configUtils) {
    instance.configUtils = configUtils;
  }

  @InjectedFieldSignature("com.cylara.news.ongoingnotification.OngoingNotificationJobService.apiClient")
  public static void injectApiClient(OngoingNotificationJobService instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }
}
