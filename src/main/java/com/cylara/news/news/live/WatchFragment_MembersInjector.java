/*
 * Dagger's members injector for WatchFragment. It pulls an AnalyticsManager from its provider and
 * assigns it to the fragment field.
 */
package com.cylara.news.news.live;

import com.cylara.news.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for WatchFragment: sets its analyticsManager field.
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
public final class WatchFragment_MembersInjector implements MembersInjector<WatchFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private WatchFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  // Each injector keeps the provider it was created with and reads a fresh value from it on every
  // injection.
  public static MembersInjector<WatchFragment> create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WatchFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(WatchFragment instance) {
    // Runs during injection from onAttach, so analyticsManager is null before the fragment first
    // attaches.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.news.live.WatchFragment.analyticsManager")
  public static void injectAnalyticsManager(WatchFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
