/*
 * Pulls the preference storage from its single provider and assigns it to the messaging service
 * each time injectMembers runs; create is the only public way to build one.
 */
package com.cylara.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the messaging service's injected preferences; called from
 * Hilt_BaseFirebaseMessagingService.onCreate.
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
public final class BaseFirebaseMessagingService_MembersInjector implements MembersInjector<BaseFirebaseMessagingService> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private BaseFirebaseMessagingService_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<BaseFirebaseMessagingService> create(Provider<PreferenceStorage> preferenceStorageProvider) {
    return new BaseFirebaseMessagingService_MembersInjector(preferenceStorageProvider);
  }

  @Override
  public void injectMembers(BaseFirebaseMessagingService instance) {
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.BaseFirebaseMessagingService.preferenceStorage")
  public static void injectPreferenceStorage(BaseFirebaseMessagingService instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
