/*
 * Starts the identity SDK. First it sets up logging, then it writes the environment, brand and
 * auth values into the shared config objects, and last it builds a standalone Koin application.
 * That application holds the SDK modules plus singles for the objects the caller passes in. The
 * order matters: config is written before Koin is built, so definitions created later read these
 * values. The result is stored in koinApplication, which getKoin and KoinOAuthDependenciesProvider
 * read. Calling start again replaces the stored application.
 */
package com.cylara.identity

import com.cylara.identity.crossapp.CrossAppDataSource
import android.content.Context
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.LogcatWriter
import co.touchlab.kermit.Logger
import co.touchlab.kermit.StaticConfig
import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.di.apiModule
import com.cylara.identity.di.businessModule
import com.cylara.identity.di.coordinatorModule
import com.cylara.identity.di.dataSourceModule
import com.cylara.identity.di.mobileModule
import com.cylara.identity.di.repositoryModule
import com.cylara.identity.di.thirdPartyModule
import com.cylara.identity.di.viewModelModule
import com.cylara.identity.helpers.OAuthHelper
import com.cylara.identity.log.CrashReporterInterface
import com.cylara.identity.log.GenericCrashLogWriterAndroid
import com.cylara.identity.model.AuthenticationConfig
import com.cylara.identity.model.BrandConfig
import com.cylara.identity.mparticle.EventLogger
import com.cylara.identity.network.api.model.Environment
import com.russhwolf.settings.Settings
import io.ktor.client.engine.HttpClientEngine
import kotlinx.atomicfu.update
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Must run before any getKoin call. crashReporter is wrapped as a second log writer beside Logcat.
 */
fun start(
    context: Context,
    environment: Environment,
    config: BrandConfig,
    authenticationConfig: AuthenticationConfig,
    eventLogger: EventLogger,
    remoteConfigProvider: RemoteConfigProvider,
    crashReporter: CrashReporterInterface,
) {
    // Initialize logging system
    val crashLogWriter = GenericCrashLogWriterAndroid(crashReporter)
    val logWriters = listOf<LogWriter>(LogcatWriter(), crashLogWriter)
    val tag = "[IDM-2.9.2] " + "IdentitySDK"
    // The Logger companion defaults are set as well as the local instance. Code that logs through
    // the companion therefore writes to the same two writers with the same tag.
    Logger.setTag(tag)
    Logger.setLogWriters(logWriters)
    // This instance is the one registered below as the Logger single.
    val logger = Logger(StaticConfig(logWriterList = logWriters), tag)
    logger.w { "Starting Identity SDK" }
    // Set up configuration
    IdentityMobileConfig.environment.value = environment
    // updateEnvironment runs twice with the same value; both calls come before Koin starts, so API
    // definitions see the environment.
    IdentityApiConfig.updateEnvironment(environment)
    IdentityMobileConfig.authenticationConfig.value = authenticationConfig
    IdentityCommonConfig.environment.value = environment
    IdentityApiConfig.updateEnvironment(environment)
    // The API brand is a fixed literal, while the common brand comes from config, so the two can
    // differ.
    IdentityApiConfig.brand = "nbcuniversal"
    IdentityCommonConfig.brand = config.brandName
    GPMHelper.brandName = config.displayName
    // The GPM URL is derived from the environment, the same value written into the config objects
    // above.
    GPMHelper.gpmUrl.value = environment.getGpmUrl()
    // OAuthHelper's lookups go through this provider, which reads koinApplication. Lookups made
    // before initializeKoinAndStart below has run would throw.
    OAuthHelper.dependencyProvider = KoinOAuthDependenciesProvider
    // Switch the pair's key to NBCUID, keeping its current value
    IdentityApiConfig.sessionCookie.update { Pair("NBCUID", IdentityApiConfig.sessionCookie.value.second) }
    initializeKoinAndStart(
        context = context,
        logger = logger,
        eventLogger = eventLogger,
        remoteConfigProvider = remoteConfigProvider
    )
}

/**
 * Builds the Koin application and stores it in koinApplication. Singles are created on their first
 * get, not here.
 */
private fun initializeKoinAndStart(
    context: Context,
    logger: Logger,
    eventLogger: EventLogger,
    remoteConfigProvider: RemoteConfigProvider
) {
    koinApplication = koinApplication {
        modules(
            dataSourceModule,
            apiModule,
            thirdPartyModule,
            repositoryModule,
            mobileModule,
            businessModule,
            coordinatorModule,
            viewModelModule,
        )
        androidContext(context)

        // Caller-supplied objects are wrapped in extra modules. The SDK modules resolve them by
        // type when their own singles are first created.
        val loggerModule = module {
            single<Logger> { logger }
        }
        val eventLoggerModule = module {
            single<EventLogger> { eventLogger }
            single<RemoteConfigProvider> { remoteConfigProvider }
            single<Context> { context }
            // Device details, the HTTP engine and the two settings stores (KoinSingleDefinitions
            // selectors 0 to 3), and the cross-app data source (CrossAppDefinitions selector 0).
            single<DeviceContext> { params -> KoinSingleDefinitions(0)(this, params) as DeviceContext }
            single<HttpClientEngine> { params -> KoinSingleDefinitions(1)(this, params) as HttpClientEngine }
            // Both stores share the Settings type, so only the named qualifier tells them apart. A
            // get without a qualifier matches neither.
            single<Settings>(named("encryptedSettings")) { params -> KoinSingleDefinitions(2)(this, params) as Settings }
            single<Settings>(named("unencryptedSettings")) { params -> KoinSingleDefinitions(3)(this, params) as Settings }
            // Selector 0 ignores the scope and parameters and builds the data source on the
            // captured context's applicationContext.
            single<CrossAppDataSource> { params -> CrossAppDefinitions(context, 0)(this, params) as CrossAppDataSource }
        }
        // These modules load after the SDK modules. If one of them defines the same type and
        // qualifier as an SDK module, this later definition is the one kept.
        modules(loggerModule, eventLoggerModule)
    }
}
