/*
 * Stores preference storage, location helper and ongoing notification into a GpsLocationReceiver,
 * taking each from its provider at injection time. Instances come only from create, and each
 * static setter writes one field and can be used alone.
 */
package com.cylara.news;

import com.cylara.news.utils.LocationHelper;
import com.cylara.news.weather.OngoingNotification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the location-provider receiver's injected fields; called from Hilt_GpsLocationReceiver on
 * the first broadcast.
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
public final class GpsLocationReceiver_MembersInjector implements MembersInjector<GpsLocationReceiver> {
  // Asked for a value on each injectMembers call, so repeated injection installs whatever the
  // provider returns then.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<OngoingNotification> ongoingNotificationProvider;

  private GpsLocationReceiver_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocationHelper> locationHelperProvider, Provider<OngoingNotification> ongoingNotificationProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.ongoingNotificationProvider = ongoingNotificationProvider;
  }

  public static MembersInjector<GpsLocationReceiver> create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocationHelper> locationHelperProvider, Provider<OngoingNotification> ongoingNotificationProvider) {
    return new GpsLocationReceiver_MembersInjector(preferenceStorageProvider, locationHelperProvider, ongoingNotificationProvider);
  }

  @Override
  public void injectMembers(GpsLocationReceiver instance) {
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectOngoingNotification(instance, ongoingNotificationProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.GpsLocationReceiver.preferenceStorage")
  public static void injectPreferenceStorage(GpsLocationReceiver instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.GpsLocationReceiver.locationHelper")
  public static void injectLocationHelper(GpsLocationReceiver instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  @InjectedFieldSignature("com.cylara.news.GpsLocationReceiver.ongoingNotification")
  public static void injectOngoingNotification(GpsLocationReceiver instance, OngoingNotification ongoingNotification) {
    instance.ongoingNotification = ongoingNotification;
  }
}
