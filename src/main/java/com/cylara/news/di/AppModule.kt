/*
 * Wires the app's singleton graph for Hilt: each @Provides method builds one service from others
 * the graph supplies, and most are @Singleton, so every consumer shares one instance. The hub
 * types are ApiClient, the IConfigDataStore with ConfigUtils on top, PreferenceStorage,
 * AuthRepository and NbcRoomDatabase. The repositories draw on the client, the config utilities
 * and the database, and ConfigFetchHandler's StateFlow feeds the watch schedule daemon. Methods
 * without @Singleton run on every injection and build a new object, unless they hand back an
 * existing one, such as a singleton's property or ProcessLifecycleOwner.get(). Dagger orders
 * construction from the parameter lists, so no call order is kept by hand.
 */
package com.cylara.news.di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import com.cylara.news.BuildConfig
import com.cylara.news.BuildInfo
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.AdobeAnalyticsManager
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.auth.AuthRepositoryImpl
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.ui.utils.AppViewBindingHolderFactory
import com.cylara.news.appwidget.news.NewsAppWidgetProvider
import com.cylara.news.config.ConfigDataStore
import com.cylara.news.config.ConfigFetchHandler
import com.cylara.news.config.ConfigUtils
import com.cylara.news.config.IConfigDataStore
import com.cylara.news.core.DevSharedPreferenceStorage
import com.cylara.news.core.SharedPreferenceStorage
import com.cylara.news.deeplink.BranchDelegate
import com.cylara.news.deeplink.DeeplinkAssist
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.data.repository.BookmarkRepository
import com.cylara.news.data.repository.WatchRepository
import com.cylara.news.data.repository.WeatherRepository
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.util.WatchScheduleDaemon
import com.cylara.news.network.ApiResult
import com.cylara.news.network.NewsFeedCache
import com.cylara.news.network.UserCredentialProvider
import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.api.cache.InMemoryCache
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.news.ProcessLifeCycleObserver
import com.cylara.news.news.notifications.PushNotificationTagsManager
import com.cylara.news.network.sync.SyncManager
import com.cylara.news.news.ui.model.mapper.ArticleMapper
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.repository.ConfigRepository
import com.cylara.news.useragent.CachedUserAgentProvider
import com.cylara.news.useragent.UserAgentBuilder
import com.cylara.news.useragent.UserAgentProvider
import com.cylara.news.utils.IdentityUserCredentialProvider
import com.cylara.news.utils.LocationHelper
import com.cylara.news.utils.OneTrustManager
import com.veldato.nbcots.nbcwashington.android.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.branch.referral.Branch
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt module installed in the singleton component: the app-wide services (network client,
 * config, storage, repositories, database, work manager, comScore, OneTrust, deep links, push
 * tags, watch schedule, auth, user credentials).
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Branch.getAutoInstance returns the SDK's shared Branch object, set up from the app context.
     * It is the instance handed to providesDeeplinkAssist.
     */
    @Provides
    @Singleton
    fun initializeBranch(@ApplicationContext context: Context): Branch = Branch.getAutoInstance(context)

    /**
     * Consumers ask for the AnalyticsManager interface and get the Adobe implementation.
     * providesDeeplinkAssist and provideProcessLifecycleObserver receive this same instance.
     */
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        @ApplicationContext context: Context,
        preferenceStorage: PreferenceStorage,
        configUtils: ConfigUtils,
        authRepository: AuthRepository,
        locationHelper: LocationHelper
    ): AnalyticsManager = AdobeAnalyticsManager(context, preferenceStorage, configUtils, authRepository, locationHelper)

    /**
     * The base URL comes from a string resource. The user-agent string is read once here, so this
     * singleton client keeps that value for the whole process. Credentials are passed as the
     * provider object itself, not as a value.
     */
    @Provides
    @Singleton
    fun provideApiClient(
        @ApplicationContext context: Context,
        userAgentProvider: UserAgentProvider,
        userCredentialProvider: UserCredentialProvider
    ): ApiClient = ApiClient(
        context,
        context.getString(R.string.base_url),
        "",
        "",
        userAgentProvider.userAgent,
        userCredentialProvider
    )

    /**
     * One mapper for the whole app, holding the application context rather than any Activity.
     */
    @Provides
    @Singleton
    fun provideArticleMapper(@ApplicationContext context: Context): IArticleMapper = ArticleMapper(context)

    /**
     * The session lives as long as the app, so its background work runs in an app-wide scope.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(application: Application, preferenceStorage: PreferenceStorage): AuthRepository =
        AuthRepositoryImpl(application, preferenceStorage, CoroutineScope(SupervisorJob() + Dispatchers.Default))

    /**
     * Unscoped: each injection builds a new BuildInfo.
     */
    @Provides
    fun provideBuildInfo(): BuildInfo = BuildInfo()

    /**
     * Shares PreferenceStorage and ConfigUtils with the analytics manager. The process lifecycle
     * observer receives this instance.
     */
    @Provides
    @Singleton
    fun provideComScoreManager(
        @ApplicationContext context: Context,
        preferenceStorage: PreferenceStorage,
        configUtils: ConfigUtils
    ): ComScoreManager = ComScoreManager(context, preferenceStorage, configUtils)

    /**
     * Config requests go through the shared ApiClient. ConfigFetchHandler is this repository's
     * consumer in this module.
     */
    @Provides
    @Singleton
    fun provideConfigRepository(apiClient: ApiClient): ConfigRepository = ConfigRepository(apiClient)

    /**
     * This is the only IConfigDataStore in the graph: ConfigUtils, ConfigFetchHandler and
     * AnalyticsDispatcher all receive this instance, so they all work on one store. Its
     * LocationHelper comes from WeatherModule.
     */
    @Provides
    @Singleton
    fun provideConfigStore(
        @ApplicationContext context: Context,
        locationHelper: LocationHelper
    ): IConfigDataStore = ConfigDataStore(context, true, locationHelper)

    /**
     * Wraps the shared data store. The repositories, analytics, comScore and player utilities
     * reach config through this one object.
     */
    @Provides
    @Singleton
    fun provideConfigUtils(dataStore: IConfigDataStore): ConfigUtils = ConfigUtils(dataStore)

    /**
     * Joins the remote config repository to the shared store. Its stateFlow is exposed separately
     * by provideLiveConfigFlow.
     */
    @Provides
    @Singleton
    fun provideFetchHandler(
        repository: ConfigRepository,
        dataStore: IConfigDataStore,
        preferenceStorage: PreferenceStorage
    ): ConfigFetchHandler = ConfigFetchHandler(repository, dataStore, preferenceStorage)

    /**
     * NewsFeedCache is a Kotlin object, so this binding hands out that one process-wide cache.
     */
    @Provides
    @Singleton
    fun provideInMemoryCache(): InMemoryCache<String, NewsFeed> = NewsFeedCache

    /**
     * Unscoped, but it only reads stateFlow from the singleton ConfigFetchHandler on each
     * injection.
     */
    @Provides
    fun provideLiveConfigFlow(configFetchHandler: ConfigFetchHandler): StateFlow<ApiResult<WatchData>> =
        configFetchHandler.stateFlow

    @Provides
    fun provideLiveScheduleDaemon(
        nbcRoomDatabase: NbcRoomDatabase,
        watchRepository: WatchRepository,
        watchConfigState: @JvmSuppressWildcards StateFlow<ApiResult<WatchData>>
    ): WatchScheduleDaemon = WatchScheduleDaemon(nbcRoomDatabase.fastGuideItemDao(), watchRepository, watchConfigState)

    /**
     * Built with the application context and kept as one instance for the process.
     */
    @Provides
    @Singleton
    fun providePushNotificationTagsManager(@ApplicationContext context: Context): PushNotificationTagsManager =
        PushNotificationTagsManager(context)

    /**
     * Unscoped: each injection gets a new AppViewBindingHolderFactory, built with a null argument.
     */
    @Provides
    fun provideBindingHolderFactory(): ViewBindingViewHolderFactory = AppViewBindingHolderFactory(null)

    /**
     * Unscoped, so each class that injects it gets its own controller.
     */
    @Provides
    fun provideCustomTabServiceController(): CustomTabServiceController = CustomTabServiceController()

    /**
     * Deep links and share links go through Branch; the link parameters carry the Adobe
     * experience cloud id, which the analytics manager sends on its channel.
     */
    @Provides
    @Singleton
    fun providesDeeplinkAssist(
        @ApplicationContext context: Context,
        branch: Branch,
        analyticsManager: AnalyticsManager
    ): DeeplinkAssist = BranchDelegate(context, branch, analyticsManager.eventChannel)

    /**
     * A singleton observer built from the config handler, analytics and comScore singletons, so it
     * holds the same instances that other classes inject.
     */
    @Provides
    @Singleton
    fun provideProcessLifecycleObserver(
        @ApplicationContext context: Context,
        configFetchHandler: ConfigFetchHandler,
        preferenceStorage: PreferenceStorage,
        analyticsManager: AnalyticsManager,
        configUtils: ConfigUtils,
        comScoreManager: ComScoreManager
    ): ProcessLifeCycleObserver = ProcessLifeCycleObserver(
        context, configFetchHandler, preferenceStorage, analyticsManager, configUtils, comScoreManager
    )

    /**
     * Shares PreferenceStorage and ConfigUtils with the analytics and comScore managers.
     */
    @Provides
    @Singleton
    fun providePlayerUtils(preferenceStorage: PreferenceStorage, configUtils: ConfigUtils): PlayerUtils =
        PlayerUtils(preferenceStorage, configUtils)

    /**
     * Chosen by BuildConfig.DEBUG at build time: debug builds get DevSharedPreferenceStorage and
     * others get SharedPreferenceStorage. Either way, one instance serves every consumer.
     */
    @Provides
    @Singleton
    fun providePreferenceStorage(@ApplicationContext context: Context): PreferenceStorage =
        if (BuildConfig.DEBUG) DevSharedPreferenceStorage(context) else SharedPreferenceStorage(context)

    /**
     * The product token is "<app_name>/<VERSION_NAME>". For example, an app named News at version
     * 2.1 gives "News/2.1". CachedUserAgentProvider wraps the builder, and provideApiClient reads
     * its userAgent once.
     */
    @Provides
    @Singleton
    fun provideUserAgentProvider(@ApplicationContext context: Context): UserAgentProvider =
        CachedUserAgentProvider(
            UserAgentBuilder("${context.getString(R.string.app_name)}/${BuildConfig.VERSION_NAME}")
        )

    /**
     * Unscoped: each injection gets a new IdentityUserCredentialProvider over the singleton
     * AuthRepository.
     */
    @Provides
    fun provideUserCredentials(authRepository: AuthRepository): UserCredentialProvider =
        IdentityUserCredentialProvider(authRepository)

    /**
     * Binds BookmarkRepository, the instance that providesBookmarkSyncManager wraps.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        apiClient: ApiClient,
        nbcRoomDatabase: NbcRoomDatabase,
        configUtils: ConfigUtils
    ): BookmarkRepository = BookmarkRepository(apiClient, nbcRoomDatabase, configUtils)

    /**
     * Built from the shared client and config. The watch schedule daemons all receive this one
     * repository.
     */
    @Provides
    @Singleton
    fun provideWatchRepository(apiClient: ApiClient, configUtils: ConfigUtils): WatchRepository =
        WatchRepository(apiClient, configUtils)

    /**
     * Uses the same client, database and config as the bookmark repository.
     */
    @Provides
    @Singleton
    fun provideWeatherRepository(
        apiClient: ApiClient,
        nbcRoomDatabase: NbcRoomDatabase,
        configUtils: ConfigUtils
    ): WeatherRepository = WeatherRepository(apiClient, nbcRoomDatabase, configUtils)

    /**
     * WorkManager.getInstance returns the process-wide WorkManager. WeatherModule's alerts manager
     * receives it through this binding.
     */
    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)

    /**
     * Reads from the same config store as ConfigUtils.
     */
    @Provides
    @Singleton
    fun providesAnalyticsDispatcher(dataStore: IConfigDataStore): AnalyticsDispatcher =
        AnalyticsDispatcher(dataStore)

    /**
     * Pairs the bookmark repository with the process lifecycle owner. SyncManager is generic, so
     * its binding key includes BookmarkRepository.
     */
    @Provides
    @Singleton
    fun providesBookmarkSyncManager(
        bookmarkRepository: BookmarkRepository,
        processLifecycleOwner: ProcessLifecycleOwner
    ): SyncManager<BookmarkRepository> = SyncManager(bookmarkRepository, processLifecycleOwner)

    /**
     * As a singleton, initialize runs once for the component. The bookmark and weather
     * repositories and every schedule daemon share the result.
     */
    @Provides
    @Singleton
    fun providesNbcRoomDatabase(@ApplicationContext context: Context): NbcRoomDatabase =
        NbcRoomDatabase.initialize(context)

    /**
     * Unscoped, yet ProcessLifecycleOwner.get() returns the one owner for the whole process.
     */
    @Provides
    fun providesProcessLifeCycleOwner(): ProcessLifecycleOwner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner

    /**
     * Unscoped: each injection gets a new OneTrustManager.
     */
    @Provides
    fun provideOneTrustManager(): OneTrustManager = OneTrustManager()

    /**
     * Unscoped: each injection gets a new widget provider.
     */
    @Provides
    fun providesNewsAppWidgetProvider(): NewsAppWidgetProvider = NewsAppWidgetProvider()
}
