/*
 * Builds view model instances: get pulls one value from each of the three providers and passes
 * them to the constructor through newInstance, so every get call returns a new view model.
 */
package com.cylara.news.onboarding;

import android.app.Application;

import com.cylara.news.config.IConfigDataStore;
import com.cylara.news.news.notifications.PushNotificationTagsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provider for OnBoardingStateViewModel, built from the tag manager, the config store and the
 * application.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingStateViewModel_Factory implements Factory<OnBoardingStateViewModel> {
  private final Provider<PushNotificationTagsManager> uaTagsManagerProvider;

  private final Provider<IConfigDataStore> dataStoreProvider;

  // Supplies the Application, which the view model receives as its context argument.
  private final Provider<Application> contextProvider;

  private OnBoardingStateViewModel_Factory(
      Provider<PushNotificationTagsManager> uaTagsManagerProvider,
      Provider<IConfigDataStore> dataStoreProvider, Provider<Application> contextProvider) {
    this.uaTagsManagerProvider = uaTagsManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final OnBoardingStateViewModel get() {
    // Providers are asked in constructor parameter order: tag manager, config store, then
    // application.
    return newInstance(uaTagsManagerProvider.get(), dataStoreProvider.get(), contextProvider.get());
  }

  // Only way to build the factory, as the constructor is private.
  public static OnBoardingStateViewModel_Factory create(
      Provider<PushNotificationTagsManager> uaTagsManagerProvider,
      Provider<IConfigDataStore> dataStoreProvider, Provider<Application> contextProvider) {
    return new OnBoardingStateViewModel_Factory(uaTagsManagerProvider, dataStoreProvider,
        contextProvider);
  }

  // Builds directly from ready values without providers; get uses it.
  public static OnBoardingStateViewModel newInstance(PushNotificationTagsManager uaTagsManager,
      IConfigDataStore dataStore, Application context) {
    return new OnBoardingStateViewModel(uaTagsManager, dataStore, context);
  }
}
