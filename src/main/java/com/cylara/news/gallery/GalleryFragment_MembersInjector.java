/*
 * Fills the two analytics fields of a GalleryFragment. The constructor captures both providers.
 * injectMembers pulls one value from each, the manager first and the dispatcher second, and stores
 * them through the static setters. The static setters also let code assign one field directly
 * without building an injector.
 */
package com.cylara.news.gallery;

import com.cylara.news.analytics.AnalyticsDispatcher;
import com.cylara.news.analytics.AnalyticsManager;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AnalyticsDispatcher> analyticDispatcherProvider;

  public GalleryFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticDispatcherProvider = analyticDispatcherProvider;
  }

  public static MembersInjector<GalleryFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider) {
    return new GalleryFragment_MembersInjector(analyticsManagerProvider, analyticDispatcherProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    // Values are fetched on every injectMembers call, not once at construction, so each fragment
    // gets whatever the providers yield at injection time.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAnalyticDispatcher(instance, analyticDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.gallery.GalleryFragment.analyticsManager")
  public static void injectAnalyticsManager(GalleryFragment instance, AnalyticsManager analyticsManager) {
    // This is a direct field write, so analyticsManager must be visible from this package and
    // cannot be private.
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.cylara.news.gallery.GalleryFragment.analyticDispatcher")
  public static void injectAnalyticDispatcher(GalleryFragment instance, AnalyticsDispatcher analyticDispatcher) {
    // The same rule applies here: analyticDispatcher is assigned directly and needs package-level
    // visibility.
    instance.analyticDispatcher = analyticDispatcher;
  }
}
