/*
 * Sets a LiveGameCardView's two injected fields from providers. injectMembers asks each provider
 * for a value and hands it to a static setter that writes the field directly. The custom tab
 * controller is set before the analytics manager. The static setters can also be called on their
 * own with values already in hand.
 */
package com.cylara.news.ui.view;

import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveGameCardView_MembersInjector implements MembersInjector<LiveGameCardView> {
  /**
   * Asked once per injectMembers call; whether it returns a new or a shared object depends on its
   * binding.
   */
  private final Provider<CustomTabServiceController> customTabServiceControllerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LiveGameCardView_MembersInjector(Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.customTabServiceControllerProvider = customTabServiceControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<LiveGameCardView> create(Provider<CustomTabServiceController> customTabServiceControllerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LiveGameCardView_MembersInjector(customTabServiceControllerProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(LiveGameCardView instance) {
    // Values are fetched when injection runs, not when the injector is built.
    injectCustomTabServiceController(instance, customTabServiceControllerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.ui.view.LiveGameCardView.customTabServiceController")
  public static void injectCustomTabServiceController(LiveGameCardView instance, CustomTabServiceController customTabServiceController) {
    // Stores whatever it is given, with no null check.
    instance.customTabServiceController = customTabServiceController;
  }

  @InjectedFieldSignature("com.cylara.news.ui.view.LiveGameCardView.analyticsManager")
  public static void injectAnalyticsManager(LiveGameCardView instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
