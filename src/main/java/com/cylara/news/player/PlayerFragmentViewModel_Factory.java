/*
 * Builds PlayerFragmentViewModel instances from ten providers covering the application, saved
 * state, the Room database, the video processor, analytics, authentication, sharing and
 * configuration. The constructor and create only capture the providers, and nothing is resolved
 * until get(). get() pulls one value from each provider in a fixed order and passes them by
 * position to newInstance. newInstance calls the ViewModel constructor directly, so it works
 * without any providers. Each get() produces a new ViewModel.
 */
package com.cylara.news.player;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import com.cylara.news.data.room.NbcRoomDatabase;
import com.cylara.news.player.repository.VideoProcessorRepository;
import com.cylara.news.analytics.comscore.ComScoreManager;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.analytics.AnalyticsDispatcher;
import com.cylara.news.core.auth.AuthRepository;
import com.cylara.news.deeplink.ShareManager;
import com.cylara.news.config.ConfigUtils;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerFragmentViewModel_Factory implements Factory<PlayerFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The SavedStateHandle is fetched on each get() like every other dependency, so each ViewModel
   * receives whatever handle this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<NbcRoomDatabase> roomDatabaseProvider;

  /**
   * The same VideoProcessorRepository type also feeds ComposeVideoPlayerViewModel_Factory; whether
   * both get one shared instance is decided by the provider's scope.
   */
  private final Provider<VideoProcessorRepository> videoProcessorProvider;

  private final Provider<ComScoreManager> comScoreManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  /**
   * Only stores the providers; none is dereferenced here, so a provider that cannot yet produce
   * its value fails only when get() runs.
   */
  public PlayerFragmentViewModel_Factory(Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateProvider, Provider<NbcRoomDatabase> roomDatabaseProvider, Provider<VideoProcessorRepository> videoProcessorProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ShareManager> shareManagerProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateProvider = savedStateProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.videoProcessorProvider = videoProcessorProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  @Override
  public PlayerFragmentViewModel get() {
    // Values are requested left to right, so if one provider throws, the providers to its right
    // are never asked.
    return newInstance(applicationProvider.get(), savedStateProvider.get(), roomDatabaseProvider.get(), videoProcessorProvider.get(), comScoreManagerProvider.get(), analyticsManagerProvider.get(), analyticsDispatcherProvider.get(), authRepositoryProvider.get(), shareManagerProvider.get(), configUtilsProvider.get());
  }

  /**
   * Same as calling the constructor; the returned factory still resolves nothing until get().
   */
  public static PlayerFragmentViewModel_Factory create(Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateProvider, Provider<NbcRoomDatabase> roomDatabaseProvider, Provider<VideoProcessorRepository> videoProcessorProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ShareManager> shareManagerProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new PlayerFragmentViewModel_Factory(applicationProvider, savedStateProvider, roomDatabaseProvider, videoProcessorProvider, comScoreManagerProvider, analyticsManagerProvider, analyticsDispatcherProvider, authRepositoryProvider, shareManagerProvider, configUtilsProvider);
  }

  /**
   * Bypasses the providers entirely; callers must supply all ten values themselves, in constructor
   * order.
   */
  public static PlayerFragmentViewModel newInstance(Application application, SavedStateHandle savedState, NbcRoomDatabase roomDatabase, VideoProcessorRepository videoProcessor, ComScoreManager comScoreManager, AnalyticsManager analyticsManager, AnalyticsDispatcher analyticsDispatcher, AuthRepository authRepository, ShareManager shareManager, ConfigUtils configUtils) {
    return new PlayerFragmentViewModel(application, savedState, roomDatabase, videoProcessor, comScoreManager, analyticsManager, analyticsDispatcher, authRepository, shareManager, configUtils);
  }

}
