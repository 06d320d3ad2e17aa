/*
 * Fills a OneTrustReceiver's PreferenceStorage and ComScoreManager fields from two providers;
 * SingletonC implements the receiver's injector, so both values come from singleton-level
 * bindings.
 */
package com.cylara.news;

import com.cylara.news.analytics.comscore.ComScoreManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the consent receiver's injected fields (preferences, comScore); called from
 * Hilt_OneTrustReceiver on the first broadcast.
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
public final class OneTrustReceiver_MembersInjector implements MembersInjector<OneTrustReceiver> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ComScoreManager> comScoreManagerProvider;

  // Private; create is the only way to build one.
  private OneTrustReceiver_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ComScoreManager> comScoreManagerProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
  }

  public static MembersInjector<OneTrustReceiver> create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ComScoreManager> comScoreManagerProvider) {
    return new OneTrustReceiver_MembersInjector(preferenceStorageProvider, comScoreManagerProvider);
  }

  // Preference storage is set before comScore, and each provider is read just before its
  // assignment.
  @Override
  public void injectMembers(OneTrustReceiver instance) {
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectComScoreManager(instance, comScoreManagerProvider.get());
  }

  // Direct field write, so the receiver's field must stay visible to this package class; a null
  // argument is stored as given.
  @InjectedFieldSignature("com.cylara.news.OneTrustReceiver.preferenceStorage")
  public static void injectPreferenceStorage(OneTrustReceiver instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.cylara.news.OneTrustReceiver.comScoreManager")
  public static void injectComScoreManager(OneTrustReceiver instance, ComScoreManager comScoreManager) {
    instance.comScoreManager = comScoreManager;
  }
}
