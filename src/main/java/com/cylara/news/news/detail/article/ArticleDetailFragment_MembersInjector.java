/*
 * Keeps its own four providers, in the same order as DetailBaseFragment_MembersInjector. On each
 * injection it reads them and delegates to that class's static setters, so the code that writes
 * the inherited fields lives in one place.
 */
package com.cylara.news.news.detail.article;

import com.cylara.news.analytics.AnalyticsDispatcher;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.player.utils.PlayerUtils;
import com.cylara.news.news.detail.DetailBaseFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for ArticleDetailFragment: the fields it inherits from DetailBaseFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailFragment_MembersInjector implements MembersInjector<ArticleDetailFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ComScoreManager> comScoreManagerProvider;

  private final Provider<AnalyticsDispatcher> analyticDispatcherProvider;

  private final Provider<PlayerUtils> playerUtilsProvider;

  /**
   * Takes the providers in the same order as create and as the base class's injector. The
   * parameter types all differ, so passing them in the wrong order fails to compile.
   */
  public ArticleDetailFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<PlayerUtils> playerUtilsProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
    this.analyticDispatcherProvider = analyticDispatcherProvider;
    this.playerUtilsProvider = playerUtilsProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ArticleDetailFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<PlayerUtils> playerUtilsProvider) {
    return new ArticleDetailFragment_MembersInjector(analyticsManagerProvider, comScoreManagerProvider, analyticDispatcherProvider, playerUtilsProvider);
  }

  @Override
  public void injectMembers(ArticleDetailFragment instance) {
    // Passing ArticleDetailFragment to the generic setters works because it is a
    // DetailBaseFragment; T is inferred from its binding type. The four fields are written in the
    // same order as in the base injector.
    DetailBaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    DetailBaseFragment_MembersInjector.injectComScoreManager(instance, comScoreManagerProvider.get());
    DetailBaseFragment_MembersInjector.injectAnalyticDispatcher(instance, analyticDispatcherProvider.get());
    DetailBaseFragment_MembersInjector.injectPlayerUtils(instance, playerUtilsProvider.get());
  }
}
