/*
 * Fills three VideoHubFragment fields from providers passed to create. injectMembers calls get on
 * each provider in turn and hands each value to its static setter. Each setter can also be used
 * alone to assign one field.
 */
package com.cylara.news.news.videohub;

import com.cylara.news.adapter.ViewBindingViewHolderFactory;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.browser.customtab.CustomTabServiceController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoHubFragment_MembersInjector implements MembersInjector<VideoHubFragment> {
  private final Provider<ViewBindingViewHolderFactory> viewBindingHolderFactoryProvider;

  private final Provider<CustomTabServiceController> customTabServiceControllerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  // Private, so instances come from create; providers are only stored, and nothing is resolved
  // until injectMembers.
  private VideoHubFragment_MembersInjector(Provider<ViewBindingViewHolderFactory> viewBindingHolderFactoryProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewBindingHolderFactoryProvider = viewBindingHolderFactoryProvider;
    this.customTabServiceControllerProvider = customTabServiceControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<VideoHubFragment> create(Provider<ViewBindingViewHolderFactory> viewBindingHolderFactoryProvider, Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new VideoHubFragment_MembersInjector(viewBindingHolderFactoryProvider, customTabServiceControllerProvider, analyticsManagerProvider);
  }

  // Writes fields in declaration order; if one provider's get throws, earlier fields stay set and
  // later ones are skipped.
  @Override
  public void injectMembers(VideoHubFragment instance) {
    injectViewBindingHolderFactory(instance, viewBindingHolderFactoryProvider.get());
    injectCustomTabServiceController(instance, customTabServiceControllerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // Plain assignment to the fragment field, whose qualified name the annotation records; it can be
  // called alone to set just this dependency.
  @InjectedFieldSignature("com.cylara.news.news.videohub.VideoHubFragment.viewBindingHolderFactory")
  public static void injectViewBindingHolderFactory(VideoHubFragment instance, ViewBindingViewHolderFactory viewBindingHolderFactory) {
    instance.viewBindingHolderFactory = viewBindingHolderFactory;
  }

  @InjectedFieldSignature("com.cylara.news.news.videohub.VideoHubFragment.customTabServiceController")
  public static void injectCustomTabServiceController(VideoHubFragment instance, CustomTabServiceController customTabServiceController) {
    instance.customTabServiceController = customTabServiceController;
  }

  @InjectedFieldSignature("com.cylara.news.news.videohub.VideoHubFragment.analyticsManager")
  public static void injectAnalyticsManager(VideoHubFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
