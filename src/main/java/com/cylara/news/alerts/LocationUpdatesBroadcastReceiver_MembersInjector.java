/*
 * Holds one provider per injected dependency of the location-update receiver and writes each
 * result straight into the receiver's fields. injectMembers asks each provider once per call, in
 * the order config, API client, alerts manager, and assigns through the static setters. Those
 * setters can also be called alone, for example to set a single field in a test. Whether repeated
 * calls share instances depends on how the providers are bound.
 */
package com.cylara.news.alerts;

import com.cylara.news.config.ConfigUtils;
import com.cylara.news.network.api.ApiClient;
import com.cylara.news.weather.twcalerts.TwcAlertsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the location-update receiver's injected fields; called from
 * Hilt_LocationUpdatesBroadcastReceiver on the first broadcast.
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
public final class LocationUpdatesBroadcastReceiver_MembersInjector implements MembersInjector<LocationUpdatesBroadcastReceiver> {
  private final Provider<ConfigUtils> configUtilsProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<TwcAlertsManager> twcAlertsManagerProvider;

  // Private; instances come only from create.
  private LocationUpdatesBroadcastReceiver_MembersInjector(Provider<ConfigUtils> configUtilsProvider, Provider<ApiClient> apiClientProvider, Provider<TwcAlertsManager> twcAlertsManagerProvider) {
    this.configUtilsProvider = configUtilsProvider;
    this.apiClientProvider = apiClientProvider;
    this.twcAlertsManagerProvider = twcAlertsManagerProvider;
  }

  public static MembersInjector<LocationUpdatesBroadcastReceiver> create(Provider<ConfigUtils> configUtilsProvider, Provider<ApiClient> apiClientProvider, Provider<TwcAlertsManager> twcAlertsManagerProvider) {
    return new LocationUpdatesBroadcastReceiver_MembersInjector(configUtilsProvider, apiClientProvider, twcAlertsManagerProvider);
  }

  @Override
  public void injectMembers(LocationUpdatesBroadcastReceiver instance) {
    // Each get happens when injectMembers runs, not when this injector is built, so the values
    // reflect the bindings at that moment.
    injectConfigUtils(instance, configUtilsProvider.get());
    injectApiClient(instance, apiClientProvider.get());
    injectTwcAlertsManager(instance, twcAlertsManagerProvider.get());
  }

  // The annotation names the field this setter writes, and that name must match the receiver's
  // field exactly.
  @InjectedFieldSignature("com.cylara.news.alerts.LocationUpdatesBroadcastReceiver.configUtils")
  public static void injectConfigUtils(LocationUpdatesBroadcastReceiver instance, ConfigUtils configUtils) {
    // Direct field assignment, so the receiver's field must stay visible to this package; making
    // it private would break this line.
    instance.configUtils = configUtils;
  }

  @InjectedFieldSignature("com.cylara.news.alerts.LocationUpdatesBroadcastReceiver.apiClient")
  public static void injectApiClient(LocationUpdatesBroadcastReceiver instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  @InjectedFieldSignature("com.cylara.news.alerts.LocationUpdatesBroadcastReceiver.twcAlertsManager")
  public static void injectTwcAlertsManager(LocationUpdatesBroadcastReceiver instance, TwcAlertsManager twcAlertsManager) {
    instance.twcAlertsManager = twcAlertsManager;
  }
}
