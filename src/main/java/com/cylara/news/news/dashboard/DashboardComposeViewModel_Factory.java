/*
 * Builds a DashboardComposeViewModel from seven providers: the application context, URL helper,
 * config utilities, a bookmark sync manager, the auth and bookmark repositories, and the analytics
 * manager. create only stores the providers. get asks each one for a value on every call and
 * passes the values to newInstance, which calls the constructor with them in the same order. The
 * context provider carries the ApplicationContext qualifier, so it supplies the application
 * context, not an activity context.
 */
package com.cylara.news.news.dashboard;

import android.content.Context;
import com.cylara.news.analytics.AnalyticsManager;
import com.cylara.news.config.ConfigUtils;
import com.cylara.news.core.auth.AuthRepository;
import com.cylara.news.core.other.UrlHelper;
import com.cylara.news.data.repository.BookmarkRepository;
import com.cylara.news.network.sync.SyncManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardComposeViewModel_Factory implements Factory<DashboardComposeViewModel> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<UrlHelper> urlHelperProvider;

  private final Provider<ConfigUtils> configUtilsProvider;

  // The sync manager is keyed by its full generic type SyncManager<BookmarkRepository>. It is
  // therefore a separate binding from the plain BookmarkRepository provider below.
  private final Provider<SyncManager<BookmarkRepository>> bookmarkSyncManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private DashboardComposeViewModel_Factory(Provider<Context> applicationContextProvider, Provider<UrlHelper> urlHelperProvider, Provider<ConfigUtils> configUtilsProvider, Provider<SyncManager<BookmarkRepository>> bookmarkSyncManagerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.urlHelperProvider = urlHelperProvider;
    this.configUtilsProvider = configUtilsProvider;
    this.bookmarkSyncManagerProvider = bookmarkSyncManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public DashboardComposeViewModel get() {
    // Providers are read left to right in constructor order, once per view model built. Two view
    // models from one factory share an instance only if a provider returns the same object both
    // times.
    return newInstance(applicationContextProvider.get(), urlHelperProvider.get(), configUtilsProvider.get(), bookmarkSyncManagerProvider.get(), authRepositoryProvider.get(), bookmarkRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static DashboardComposeViewModel_Factory create(Provider<Context> applicationContextProvider, Provider<UrlHelper> urlHelperProvider, Provider<ConfigUtils> configUtilsProvider, Provider<SyncManager<BookmarkRepository>> bookmarkSyncManagerProvider, Provider<AuthRepository> authRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DashboardComposeViewModel_Factory(applicationContextProvider, urlHelperProvider, configUtilsProvider, bookmarkSyncManagerProvider, authRepositoryProvider, bookmarkRepositoryProvider, analyticsManagerProvider);
  }

  // Public so that code already holding all seven values can build the view model without
  // providers. Arguments must follow the constructor's parameter order.
  public static DashboardComposeViewModel newInstance(Context applicationContext, UrlHelper urlHelper, ConfigUtils configUtils, SyncManager<BookmarkRepository> bookmarkSyncManager, AuthRepository authRepository, BookmarkRepository bookmarkRepository, AnalyticsManager analyticsManager) {
    return new DashboardComposeViewModel(applicationContext, urlHelper, configUtils, bookmarkSyncManager, authRepository, bookmarkRepository, analyticsManager);
  }
}
