/*
 * Injects a BootUpReceiver from three providers: each injectMembers call asks every provider for a
 * value and stores it in the receiver's own field. Construction goes through create because the
 * constructor is private, and the per-field static methods let callers set one dependency without
 * the others.
 */
package com.cylara.news;

import com.cylara.news.utils.LocationHelper;
import com.cylara.news.utils.LocationUpdateUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the boot receiver's injected fields; called from Hilt_BootUpReceiver on the first
 * broadcast.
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
public final class BootUpReceiver_MembersInjector implements MembersInjector<BootUpReceiver> {
  // Provider fields are final and set once at creation; only the values they hand out reach the
  // receiver.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<LocationUpdateUtils> locationUpdateUtilsProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private BootUpReceiver_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocationUpdateUtils> locationUpdateUtilsProvider, Provider<LocationHelper> locationHelperProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.locationUpdateUtilsProvider = locationUpdateUtilsProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<BootUpReceiver> create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocationUpdateUtils> locationUpdateUtilsProvider, Provider<LocationHelper> locationHelperProvider) {
    return new BootUpReceiver_MembersInjector(preferenceStorageProvider, locationUpdateUtilsProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(BootUpReceiver instance) {
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectLocationUpdateUtils(instance, locationUpdateUtilsProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.BootUpReceiver.preferenceStorage")
  public static void injectPreferenceStorage(BootUpReceiver instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.BootUpReceiver.locationUpdateUtils")
  public static void injectLocationUpdateUtils(BootUpReceiver instance, LocationUpdateUtils locationUpdateUtils) {
    instance.locationUpdateUtils = locationUpdateUtils;
  }

  @InjectedFieldSignature("com.cylara.news.BootUpReceiver.locationHelper")
  public static void injectLocationHelper(BootUpReceiver instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
