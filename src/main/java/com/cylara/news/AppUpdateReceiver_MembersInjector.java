/*
 * Holds three providers and, when asked to inject, pulls one value from each and writes it
 * straight into the matching AppUpdateReceiver field. The static create method is the only way to
 * build one, since the constructor is private, and each static setter can also be called alone to
 * set a single field.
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
 * Sets the update receiver's injected fields; called from Hilt_AppUpdateReceiver on the first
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
public final class AppUpdateReceiver_MembersInjector implements MembersInjector<AppUpdateReceiver> {
  // Source of the preference storage; get is called on every injectMembers call, not once at
  // construction.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<LocationUpdateUtils> locationUpdateUtilsProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private AppUpdateReceiver_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocationUpdateUtils> locationUpdateUtilsProvider, Provider<LocationHelper> locationHelperProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.locationUpdateUtilsProvider = locationUpdateUtilsProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<AppUpdateReceiver> create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocationUpdateUtils> locationUpdateUtilsProvider, Provider<LocationHelper> locationHelperProvider) {
    return new AppUpdateReceiver_MembersInjector(preferenceStorageProvider, locationUpdateUtilsProvider, locationHelperProvider);
  }

  // Order is fixed: preferences, then location update utilities, then location helper; if a
  // provider throws, earlier fields are already set and later ones keep their old values.
  @Override
  public void injectMembers(AppUpdateReceiver instance) {
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectLocationUpdateUtils(instance, locationUpdateUtilsProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.AppUpdateReceiver.preferenceStorage")
  public static void injectPreferenceStorage(AppUpdateReceiver instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.AppUpdateReceiver.locationUpdateUtils")
  public static void injectLocationUpdateUtils(AppUpdateReceiver instance, LocationUpdateUtils locationUpdateUtils) {
    instance.locationUpdateUtils = locationUpdateUtils;
  }

  @InjectedFieldSignature("com.cylara.news.AppUpdateReceiver.locationHelper")
  public static void injectLocationHelper(AppUpdateReceiver instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
