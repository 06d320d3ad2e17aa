/*
 * Fills DetailActivity's single injected field. injectMembers reads the dispatcher provider and
 * passes the value to the static setter; other injectors can call that setter directly.
 */
package com.cylara.news.news.detail;

import com.cylara.news.analytics.AnalyticsDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for DetailActivity: sets its analyticDispatcher field.
 */
@QualifierMetadata
@DaggerGenerated
public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<AnalyticsDispatcher> analyticDispatcherProvider;

  /**
   * Keeps the provider unread; values are fetched only when an activity is injected.
   */
  public DetailActivity_MembersInjector(Provider<AnalyticsDispatcher> analyticDispatcherProvider) {
    this.analyticDispatcherProvider = analyticDispatcherProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<AnalyticsDispatcher> analyticDispatcherProvider) {
    return new DetailActivity_MembersInjector(analyticDispatcherProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // Calls get() on every injection, so two activities receive the same dispatcher only if the
    // provider returns a shared instance.
    injectAnalyticDispatcher(instance, analyticDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.news.detail.DetailActivity.analyticDispatcher")
  public static void injectAnalyticDispatcher(DetailActivity instance,
      AnalyticsDispatcher analyticDispatcher) {
    // Plain field write with no null check: a null from the provider leaves the field null. The
    // InjectedFieldSignature names the field being set.
    instance.analyticDispatcher = analyticDispatcher;
  }
}
