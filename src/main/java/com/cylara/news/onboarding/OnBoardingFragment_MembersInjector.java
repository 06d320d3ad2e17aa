/*
 * Holds three providers. On each injectMembers call it takes one value from each and writes it
 * into the matching fragment field through a static setter. The type parameter only carries the
 * fragment's binding type through create and the setters; the injected values do not depend on it.
 */
package com.cylara.news.onboarding;

import androidx.viewbinding.ViewBinding;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.config.IConfigDataStore;
import com.cylara.news.utils.LocationHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Generic over the binding type; sets the onboarding base's injected fields (preferences, config
 * store, location helper), which both onboarding screens inherit.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingFragment_MembersInjector<T	extends ViewBinding> implements MembersInjector<OnBoardingFragment<T>> {
  // Each of the three providers is asked exactly once per injectMembers call.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<IConfigDataStore> configDataStoreProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private OnBoardingFragment_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<IConfigDataStore> configDataStoreProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.configDataStoreProvider = configDataStoreProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  // Static factory, since the constructor is private; T is inferred from where the returned
  // injector is used.
  public static <T extends ViewBinding> MembersInjector<OnBoardingFragment<T>> create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<IConfigDataStore> configDataStoreProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new OnBoardingFragment_MembersInjector<T>(preferenceStorageProvider,
        configDataStoreProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment<T> instance) {
    // Fields are set in this order: preferences, then config store, then location helper. If a
    // provider throws, the fields after it stay unset.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectConfigDataStore(instance, configDataStoreProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.onboarding.OnBoardingFragment.preferenceStorage")
  public static <T extends ViewBinding> void injectPreferenceStorage(OnBoardingFragment<T> instance,
      PreferenceStorage preferenceStorage) {
    // Direct field write, so these fields must be visible to this package; each setter can also be
    // called alone with a ready value.
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.onboarding.OnBoardingFragment.configDataStore")
  public static <T extends ViewBinding> void injectConfigDataStore(OnBoardingFragment<T> instance,
      IConfigDataStore configDataStore) {
    instance.configDataStore = configDataStore;
  }

  @InjectedFieldSignature("com.cylara.news.onboarding.OnBoardingFragment.locationHelper")
  public static <T extends ViewBinding> void injectLocationHelper(OnBoardingFragment<T> instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
