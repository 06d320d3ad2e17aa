/*
 * Fills VideoDetailFragment's injected fields from five providers. injectMembers reads each
 * provider once per call. It sets four fields through DetailBaseFragment_MembersInjector's static
 * helpers and then writes viewHolderFactory itself. The base-class helpers are reused so those
 * fields are set the same way for every DetailBaseFragment subclass, and only the field this
 * subclass adds is handled here.
 */
package com.cylara.news.news.detail.video;

import com.cylara.news.analytics.AnalyticsDispatcher;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.adapter.ViewBindingViewHolderFactory;
import com.cylara.news.player.utils.PlayerUtils;
import com.cylara.news.news.detail.DetailBaseFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VideoDetailFragment_MembersInjector implements MembersInjector<VideoDetailFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call. Whether repeat calls return
   * the same object depends on the provider's binding.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ComScoreManager> comScoreManagerProvider;

  private final Provider<AnalyticsDispatcher> analyticDispatcherProvider;

  private final Provider<PlayerUtils> playerUtilsProvider;

  private final Provider<ViewBindingViewHolderFactory> viewHolderFactoryProvider;

  public VideoDetailFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<PlayerUtils> playerUtilsProvider, Provider<ViewBindingViewHolderFactory> viewHolderFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
    this.analyticDispatcherProvider = analyticDispatcherProvider;
    this.playerUtilsProvider = playerUtilsProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  /**
   * Only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<VideoDetailFragment> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<PlayerUtils> playerUtilsProvider, Provider<ViewBindingViewHolderFactory> viewHolderFactoryProvider) {
    return new VideoDetailFragment_MembersInjector(analyticsManagerProvider, comScoreManagerProvider, analyticDispatcherProvider, playerUtilsProvider, viewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(VideoDetailFragment instance) {
    // Fields handled by the base class are set first, then the subclass field. Each get happens
    // just before its field is written.
    DetailBaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    DetailBaseFragment_MembersInjector.injectComScoreManager(instance, comScoreManagerProvider.get());
    DetailBaseFragment_MembersInjector.injectAnalyticDispatcher(instance, analyticDispatcherProvider.get());
    DetailBaseFragment_MembersInjector.injectPlayerUtils(instance, playerUtilsProvider.get());
    injectViewHolderFactory(instance, viewHolderFactoryProvider.get());
  }

  /**
   * The annotation names the field this method writes, linking the method to
   * VideoDetailFragment.viewHolderFactory.
   */
  @InjectedFieldSignature("com.cylara.news.news.detail.video.VideoDetailFragment.viewHolderFactory")
  public static void injectViewHolderFactory(VideoDetailFragment instance, ViewBindingViewHolderFactory viewHolderFactory) {
    // Assigns the field directly, so the field must be visible from this package.
    instance.viewHolderFactory = viewHolderFactory;
  }
}
