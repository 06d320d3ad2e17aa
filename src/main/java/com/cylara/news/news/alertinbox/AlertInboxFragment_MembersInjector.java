/*
 * Fills the three injectable fields of AlertInboxFragment from providers. create stores one
 * provider per field. injectMembers asks each provider for a value and hands it to a static
 * setter, which writes the field directly. The static setters can also be called on their own, so
 * one field can be set without touching the other two.
 */
package com.cylara.news.news.alertinbox;

import com.cylara.news.PreferenceStorage;
import com.cylara.news.adapter.ViewBindingViewHolderFactory;
import com.cylara.news.analytics.AnalyticsManager;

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
public final class AlertInboxFragment_MembersInjector implements MembersInjector<AlertInboxFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewBindingViewHolderFactory> viewBindingViewHolderFactoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private AlertInboxFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ViewBindingViewHolderFactory> viewBindingViewHolderFactoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewBindingViewHolderFactoryProvider = viewBindingViewHolderFactoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<AlertInboxFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ViewBindingViewHolderFactory> viewBindingViewHolderFactoryProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new AlertInboxFragment_MembersInjector(analyticsManagerProvider, viewBindingViewHolderFactoryProvider, preferenceStorageProvider);
  }

  // Calls get on every provider each time it runs. Whether that yields a new instance or a shared
  // one depends on the provider.
  @Override
  public void injectMembers(AlertInboxFragment instance) {
    // Fields are set in this order: analytics manager, view holder factory, preference storage. No
    // setter reads another field, so the order has no effect on the result.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewBindingViewHolderFactory(instance, viewBindingViewHolderFactoryProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  // Assigns the field with no null check. The field must be at least package-visible for this
  // direct write to compile. The annotation names the field being filled.
  @InjectedFieldSignature("com.cylara.news.news.alertinbox.AlertInboxFragment.analyticsManager")
  public static void injectAnalyticsManager(AlertInboxFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.cylara.news.news.alertinbox.AlertInboxFragment.viewBindingViewHolderFactory")
  public static void injectViewBindingViewHolderFactory(AlertInboxFragment instance, ViewBindingViewHolderFactory viewBindingViewHolderFactory) {
    instance.viewBindingViewHolderFactory = viewBindingViewHolderFactory;
  }

  @InjectedFieldSignature("com.cylara.news.news.alertinbox.AlertInboxFragment.preferenceStorage")
  public static void injectPreferenceStorage(AlertInboxFragment instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
