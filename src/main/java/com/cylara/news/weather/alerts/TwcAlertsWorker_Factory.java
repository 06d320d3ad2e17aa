/*
 * Sits behind TwcAlertsWorker_AssistedFactory_Impl: create captures the two providers once, and
 * each worker request resolves both providers again before calling the constructor through
 * newInstance.
 */
package com.cylara.news.weather.alerts;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.config.ConfigUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds TwcAlertsWorker from the assisted context and parameters and the injected dependencies; the
 * assisted factory implementation delegates to {@link #get}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TwcAlertsWorker_Factory {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  // Private, so instances come only from create, which takes the providers in the constructor's
  // dependency order.
  private TwcAlertsWorker_Factory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  // Each call resolves both providers, so a worker gets whatever instances their bindings' scopes
  // yield at that moment; argument order must match the worker constructor.
  public TwcAlertsWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, preferenceStorageProvider.get(), configUtilsProvider.get());
  }

  public static TwcAlertsWorker_Factory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new TwcAlertsWorker_Factory(preferenceStorageProvider, configUtilsProvider);
  }

  // Argument order mirrors the constructor: the assisted context and parameters first, then
  // preference storage and config.
  public static TwcAlertsWorker newInstance(Context appContext, WorkerParameters workerParams, PreferenceStorage preferenceStorage, ConfigUtils configUtils) {
    return new TwcAlertsWorker(appContext, workerParams, preferenceStorage, configUtils);
  }
}
