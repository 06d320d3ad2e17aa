/*
 * Supplies DeeplinkAssist for Dagger from the application Context, the Branch instance and
 * AnalyticsManager through AppModule.providesDeeplinkAssist. The Branch input has the type built
 * by AppModule_InitializeBranchFactory, and DeeplinkAssist in turn feeds ShareManager_Factory.
 * get() resolves context, Branch and analytics in that order.
 */
package com.cylara.news.di;

import android.content.Context;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.deeplink.DeeplinkAssist;
import io.branch.referral.Branch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvidesDeeplinkAssistFactory implements Factory<DeeplinkAssist> {
  private final Provider<Context> contextProvider;
  private final Provider<Branch> branchProvider;
  /**
   * The AnalyticsManager factory takes five dependencies of its own, so the first get() here may
   * set off a wide chain of lookups.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private AppModule_ProvidesDeeplinkAssistFactory(Provider<Context> contextProvider, Provider<Branch> branchProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.branchProvider = branchProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public final DeeplinkAssist get() {
    return providesDeeplinkAssist(contextProvider.get(), branchProvider.get(), analyticsManagerProvider.get());
  }

  public static AppModule_ProvidesDeeplinkAssistFactory create(Provider<Context> contextProvider, Provider<Branch> branchProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AppModule_ProvidesDeeplinkAssistFactory(contextProvider, branchProvider, analyticsManagerProvider);
  }

  public static DeeplinkAssist providesDeeplinkAssist(Context context, Branch branch, AnalyticsManager analyticsManager) {
    // A null from AppModule becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDeeplinkAssist(context, branch, analyticsManager));
  }
}
