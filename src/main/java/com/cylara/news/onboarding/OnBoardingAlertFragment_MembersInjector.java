/*
 * Holds one provider. On each injectMembers call it takes a value from that provider and writes it
 * straight into the fragment's field through the static setter, which can also be called with a
 * ready value.
 */
package com.cylara.news.onboarding;

import com.cylara.news.news.notifications.PushNotificationTagsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Sets the alert page's tag manager.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingAlertFragment_MembersInjector implements MembersInjector<OnBoardingAlertFragment> {
  // Asked once per injected instance; whether that yields a shared manager depends on how the
  // provider is bound.
  private final Provider<PushNotificationTagsManager> uaTagsManagerProvider;

  private OnBoardingAlertFragment_MembersInjector(
      Provider<PushNotificationTagsManager> uaTagsManagerProvider) {
    this.uaTagsManagerProvider = uaTagsManagerProvider;
  }

  public static MembersInjector<OnBoardingAlertFragment> create(
      Provider<PushNotificationTagsManager> uaTagsManagerProvider) {
    return new OnBoardingAlertFragment_MembersInjector(uaTagsManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingAlertFragment instance) {
    injectUaTagsManager(instance, uaTagsManagerProvider.get());
  }

  // Writes the field directly, so the field must stay visible within this package.
  @InjectedFieldSignature("com.cylara.news.onboarding.OnBoardingAlertFragment.uaTagsManager")
  public static void injectUaTagsManager(OnBoardingAlertFragment instance,
      PushNotificationTagsManager uaTagsManager) {
    instance.uaTagsManager = uaTagsManager;
  }
}
