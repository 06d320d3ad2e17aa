/*
 * Assigns four fields of DetailBaseFragment, for any binding type, from providers: an
 * AnalyticsManager, a ComScoreManager, an AnalyticsDispatcher and PlayerUtils. injectMembers reads
 * each provider once per injection and hands the value to the matching static setter, which writes
 * the field directly. Each setter has its own type parameter T, so
 * ArticleDetailFragment_MembersInjector calls them for its fragment without creating an instance
 * of this class.
 */
package com.cylara.news.news.detail;

import androidx.viewbinding.ViewBinding;

import com.cylara.news.analytics.AnalyticsDispatcher;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.player.utils.PlayerUtils;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for DetailBaseFragment of any ViewBinding type; subclasses' injectors call its
 * static inject methods for the fields declared here.
 */
@QualifierMetadata
@DaggerGenerated
public final class DetailBaseFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<DetailBaseFragment<T>> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ComScoreManager> comScoreManagerProvider;

  private final Provider<AnalyticsDispatcher> analyticDispatcherProvider;

  private final Provider<PlayerUtils> playerUtilsProvider;

  /**
   * Stores the four providers in the same order that create and injectMembers use; none is read
   * here, so building the injector resolves no dependency.
   */
  public DetailBaseFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<PlayerUtils> playerUtilsProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
    this.analyticDispatcherProvider = analyticDispatcherProvider;
    this.playerUtilsProvider = playerUtilsProvider;
  }

  /**
   * Generic static factory; T is inferred from the caller's expected DetailBaseFragment type, so
   * the call needs no explicit type argument.
   */
  public static <T extends ViewBinding> MembersInjector<DetailBaseFragment<T>> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<PlayerUtils> playerUtilsProvider) {
    return new DetailBaseFragment_MembersInjector<>(analyticsManagerProvider, comScoreManagerProvider, analyticDispatcherProvider, playerUtilsProvider);
  }

  @Override
  public void injectMembers(DetailBaseFragment<T> instance) {
    // Fields are set in this fixed order: analytics manager, ComScore manager, dispatcher, player
    // utils. Each value comes from a fresh get() at injection time, not from any value cached in
    // the injector.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectComScoreManager(instance, comScoreManagerProvider.get());
    injectAnalyticDispatcher(instance, analyticDispatcherProvider.get());
    injectPlayerUtils(instance, playerUtilsProvider.get());
  }

  @InjectedFieldSignature("com.cylara.news.news.detail.DetailBaseFragment.analyticsManager")
  public static <T extends ViewBinding> void injectAnalyticsManager(DetailBaseFragment<T> instance, AnalyticsManager analyticsManager) {
    // Assigns without checks, so a later injection of the same fragment replaces the previous
    // manager, and a null from the provider is stored as is.
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.cylara.news.news.detail.DetailBaseFragment.comScoreManager")
  public static <T extends ViewBinding> void injectComScoreManager(DetailBaseFragment<T> instance, ComScoreManager comScoreManager) {
    // Same direct write for the ComScore manager; this setter and its three siblings touch only
    // their own field, so any one can be called alone.
    instance.comScoreManager = comScoreManager;
  }

  @InjectedFieldSignature("com.cylara.news.news.detail.DetailBaseFragment.analyticDispatcher")
  public static <T extends ViewBinding> void injectAnalyticDispatcher(DetailBaseFragment<T> instance, AnalyticsDispatcher analyticDispatcher) {
    // Writes the base fragment's dispatcher field, which is separate from DetailActivity's field
    // of the same name.
    instance.analyticDispatcher = analyticDispatcher;
  }

  @InjectedFieldSignature("com.cylara.news.news.detail.DetailBaseFragment.playerUtils")
  public static <T extends ViewBinding> void injectPlayerUtils(DetailBaseFragment<T> instance, PlayerUtils playerUtils) {
    // Last of the four writes; after it returns, every field this injector knows about is set.
    instance.playerUtils = playerUtils;
  }
}
