/*
 * Supplies ComScoreManager for Dagger from an application Context, PreferenceStorage and
 * ConfigUtils through AppModule.provideComScoreManager. Providers are stored at construction and
 * resolved only inside get(), so building the factory creates no dependency. The static
 * provideComScoreManager gives the same null-checked result when the three objects are already at
 * hand.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.PreferenceStorage;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.config.ConfigUtils;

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
public final class AppModule_ProvideComScoreManagerFactory implements Factory<ComScoreManager> {
  // This Context is the one marked by the ApplicationContext qualifier in the metadata above.
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceStorage> preferenceStorageProvider;
  private final Provider<ConfigUtils> configUtilsProvider;

  private AppModule_ProvideComScoreManagerFactory(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  @Override
  public final ComScoreManager get() {
    // Resolution follows argument order: context, then preferenceStorage, then configUtils; a
    // failure in one skips the rest and no manager is built.
    return provideComScoreManager(contextProvider.get(), preferenceStorageProvider.get(), configUtilsProvider.get());
  }

  public static AppModule_ProvideComScoreManagerFactory create(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new AppModule_ProvideComScoreManagerFactory(contextProvider, preferenceStorageProvider, configUtilsProvider);
  }

  public static ComScoreManager provideComScoreManager(Context context, PreferenceStorage preferenceStorage, ConfigUtils configUtils) {
    // NullPointerException is thrown if AppModule yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideComScoreManager(context, preferenceStorage, configUtils));
  }
}
