/*
 * Builds VerticalPlayerViewModel instances for Dagger. The ten providers are stored at
 * construction, and each get call resolves all of them and passes the values to newInstance, which
 * calls the view model constructor. The static create and newInstance let callers build the
 * factory or a view model without going through an instance.
 */
package com.cylara.news;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import com.cylara.news.data.room.NbcRoomDatabase;
import com.cylara.news.player.repository.VideoProcessorFactory;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class VerticalPlayerViewModel_Factory implements Factory<VerticalPlayerViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  private final Provider<NbcRoomDatabase> roomProvider;

  private final Provider<VideoProcessorFactory> vprFactoryProvider;

  private final Provider<ComScoreManager> comScoreManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AnalyticsDispatcher> analyticDispatcherProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  // Only stores the providers; none is called until get.
  public VerticalPlayerViewModel_Factory(Provider<Application> contextProvider, Provider<SavedStateHandle> savedStateProvider, Provider<NbcRoomDatabase> roomProvider, Provider<VideoProcessorFactory> vprFactoryProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ShareManager> shareManagerProvider, Provider<ConfigUtils> configUtilsProvider) {
    this.contextProvider = contextProvider;
    this.savedStateProvider = savedStateProvider;
    this.roomProvider = roomProvider;
    this.vprFactoryProvider = vprFactoryProvider;
    this.comScoreManagerProvider = comScoreManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticDispatcherProvider = analyticDispatcherProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.configUtilsProvider = configUtilsProvider;
  }

  // Every call resolves all ten providers in parameter order and builds a new view model, because
  // nothing is cached here. Any scoping has to come from the binding that uses this factory. If a
  // provider throws, the ones after it are not called and no view model is made.
  @Override
  public VerticalPlayerViewModel get() {
    return newInstance(contextProvider.get(), savedStateProvider.get(), roomProvider.get(), vprFactoryProvider.get(), comScoreManagerProvider.get(), analyticsManagerProvider.get(), analyticDispatcherProvider.get(), authRepositoryProvider.get(), shareManagerProvider.get(), configUtilsProvider.get());
  }

  // Same as the constructor, offered as a static method so callers need not use new.
  public static VerticalPlayerViewModel_Factory create(Provider<Application> contextProvider, Provider<SavedStateHandle> savedStateProvider, Provider<NbcRoomDatabase> roomProvider, Provider<VideoProcessorFactory> vprFactoryProvider, Provider<ComScoreManager> comScoreManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsDispatcher> analyticDispatcherProvider, Provider<AuthRepository> authRepositoryProvider, Provider<ShareManager> shareManagerProvider, Provider<ConfigUtils> configUtilsProvider) {
    return new VerticalPlayerViewModel_Factory(contextProvider, savedStateProvider, roomProvider, vprFactoryProvider, comScoreManagerProvider, analyticsManagerProvider, analyticDispatcherProvider, authRepositoryProvider, shareManagerProvider, configUtilsProvider);
  }

  // Plain constructor call with the values in the order given; the ten parameter types are all
  // distinct, so a swapped argument fails to compile rather than passing the wrong object.
  public static VerticalPlayerViewModel newInstance(Application context, SavedStateHandle savedState, NbcRoomDatabase room, VideoProcessorFactory vprFactory, ComScoreManager comScoreManager, AnalyticsManager analyticsManager, AnalyticsDispatcher analyticDispatcher, AuthRepository authRepository, ShareManager shareManager, ConfigUtils configUtils) {
    return new VerticalPlayerViewModel(context, savedState, room, vprFactory, comScoreManager, analyticsManager, analyticDispatcher, authRepository, shareManager, configUtils);
  }

}
