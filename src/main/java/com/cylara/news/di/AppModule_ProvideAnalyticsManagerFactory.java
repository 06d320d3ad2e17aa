/*
 * Supplies AnalyticsManager for Dagger by gathering five dependencies and passing them to
 * AppModule.provideAnalyticsManager. The factory stores only providers; each get() asks every
 * provider for its value and then calls the static provideAnalyticsManager, which can also be
 * called directly with ready objects. The Context is the one marked with Hilt's ApplicationContext
 * qualifier, and Singleton scope is recorded in the metadata, but get() itself keeps no instance.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.auth.AuthRepository;
import com.cylara.news.utils.LocationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  // Provider fields follow the parameter order of provideAnalyticsManager, and get() forwards them
  // by position, so keep the constructor, create() and the static method aligned when adding a
  // dependency.
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceStorage> preferenceStorageProvider;
  private final Provider<ConfigUtils> configUtilsProvider;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<LocationHelper> locationHelperProvider;

  private AppModule_ProvideAnalyticsManagerFactory(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LocationHelper> locationHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public final AnalyticsManager get() {
    // Arguments are evaluated left to right, so context is resolved first and locationHelper last;
    // if an earlier provider throws, the later providers are never called and nothing is built.
    return provideAnalyticsManager(contextProvider.get(), preferenceStorageProvider.get(), configUtilsProvider.get(), authRepositoryProvider.get(), locationHelperProvider.get());
  }

  public static AppModule_ProvideAnalyticsManagerFactory create(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider, Provider<AuthRepository> authRepositoryProvider, Provider<LocationHelper> locationHelperProvider) {
    return new AppModule_ProvideAnalyticsManagerFactory(contextProvider, preferenceStorageProvider, configUtilsProvider, authRepositoryProvider, locationHelperProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(Context context, PreferenceStorage preferenceStorage, ConfigUtils configUtils, AuthRepository authRepository, LocationHelper locationHelper) {
    // A null from AppModule makes checkNotNullFromProvides throw NullPointerException here rather
    // than letting null reach the places that inject it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsManager(context, preferenceStorage, configUtils, authRepository, locationHelper));
  }
}
