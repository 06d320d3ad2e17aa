/*
 * Builds ComposeVideoPlayerViewModel instances for the dependency graph from three providers. The
 * constructor and create only store the providers. get() pulls one value from each provider, in
 * constructor order, and hands them to newInstance, which calls the ViewModel constructor
 * directly. Each get() therefore makes a fresh ViewModel.
 */
package com.cylara.news.player;

import com.cylara.news.player.repository.VideoProcessorRepository;
import com.cylara.news.player.utils.PlayerUtils;
import com.cylara.news.data.util.WatchScheduleDaemon;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposeVideoPlayerViewModel_Factory implements Factory<ComposeVideoPlayerViewModel> {
  private final Provider<VideoProcessorRepository> videoProcessorProvider;

  private final Provider<PlayerUtils> playerUtilsProvider;

  /**
   * Supplies the WatchScheduleDaemon that newInstance passes as the third constructor argument,
   * under the parameter name fastGuide.
   */
  private final Provider<WatchScheduleDaemon> fastGuideProvider;

  public ComposeVideoPlayerViewModel_Factory(Provider<VideoProcessorRepository> videoProcessorProvider, Provider<PlayerUtils> playerUtilsProvider, Provider<WatchScheduleDaemon> fastGuideProvider) {
    this.videoProcessorProvider = videoProcessorProvider;
    this.playerUtilsProvider = playerUtilsProvider;
    this.fastGuideProvider = fastGuideProvider;
  }

  @Override
  public ComposeVideoPlayerViewModel get() {
    // Each call asks every provider again, so whether the three dependencies are shared across
    // ViewModels depends on how the providers are scoped.
    return newInstance(videoProcessorProvider.get(), playerUtilsProvider.get(), fastGuideProvider.get());
  }

  public static ComposeVideoPlayerViewModel_Factory create(Provider<VideoProcessorRepository> videoProcessorProvider, Provider<PlayerUtils> playerUtilsProvider, Provider<WatchScheduleDaemon> fastGuideProvider) {
    return new ComposeVideoPlayerViewModel_Factory(videoProcessorProvider, playerUtilsProvider, fastGuideProvider);
  }

  public static ComposeVideoPlayerViewModel newInstance(VideoProcessorRepository videoProcessor, PlayerUtils playerUtils, WatchScheduleDaemon fastGuide) {
    return new ComposeVideoPlayerViewModel(videoProcessor, playerUtils, fastGuide);
  }

}
