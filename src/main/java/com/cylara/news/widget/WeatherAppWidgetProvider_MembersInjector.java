/*
 * Fills the widget provider's WorkManager field: create wraps a WorkManager provider, and each
 * injectMembers call resolves it and writes the result through injectWorkManager.
 */
package com.cylara.news.widget;

import androidx.work.WorkManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Members injector that fills WeatherAppWidgetProvider's injected fields; the small and medium
 * providers inherit them.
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
public final class WeatherAppWidgetProvider_MembersInjector implements MembersInjector<WeatherAppWidgetProvider> {
  private final Provider<WorkManager> workManagerProvider;

  private WeatherAppWidgetProvider_MembersInjector(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  public static MembersInjector<WeatherAppWidgetProvider> create(Provider<WorkManager> workManagerProvider) {
    return new WeatherAppWidgetProvider_MembersInjector(workManagerProvider);
  }

  @Override
  public void injectMembers(WeatherAppWidgetProvider instance) {
    // Looks up the provider again on each injection; whether instances repeat depends on the scope
    // of the WorkManager binding.
    injectWorkManager(instance, workManagerProvider.get());
  }

  // Writes the field directly, so workManager must stay reachable from this package and must not
  // be private or final.
  @InjectedFieldSignature("com.cylara.news.widget.WeatherAppWidgetProvider.workManager")
  public static void injectWorkManager(WeatherAppWidgetProvider instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
