/*
 * Builds a HomeViewModel from a video processor repository and a deeplink helper. Each call to get
 * pulls a value from both providers and passes them to newInstance, which calls the constructor.
 * create wraps the two providers, and newInstance can be used directly when both arguments are
 * already at hand.
 */
package com.cylara.news;

import com.cylara.news.deeplink.DeeplinkAssist;
import com.cylara.news.player.repository.VideoProcessorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<VideoProcessorRepository> videoProcessorProvider;

  private final Provider<DeeplinkAssist> deeplinkAssistProvider;

  private HomeViewModel_Factory(Provider<VideoProcessorRepository> videoProcessorProvider,
      Provider<DeeplinkAssist> deeplinkAssistProvider) {
    this.videoProcessorProvider = videoProcessorProvider;
    this.deeplinkAssistProvider = deeplinkAssistProvider;
  }

  @Override
  public final HomeViewModel get() {
    // The providers are read on every call, so each get builds a new view model from whatever
    // instances the bindings return at that moment.
    return newInstance(videoProcessorProvider.get(), deeplinkAssistProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<VideoProcessorRepository> videoProcessorProvider,
      Provider<DeeplinkAssist> deeplinkAssistProvider) {
    return new HomeViewModel_Factory(videoProcessorProvider, deeplinkAssistProvider);
  }

  // Arguments go to the constructor in this order: the video processor first, then the deeplink
  // helper.
  public static HomeViewModel newInstance(VideoProcessorRepository videoProcessor,
      DeeplinkAssist deeplinkAssist) {
    return new HomeViewModel(videoProcessor, deeplinkAssist);
  }
}
