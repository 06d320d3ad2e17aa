package com.cylara.identity.di

import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.SharedSettingsHelperImpl
import com.cylara.identity.analytics.CovaticEventLogger
import com.cylara.identity.analytics.NoOpCovaticEventLogger
import com.cylara.identity.configuration.DefaultRemoteConfigDataSource
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.mparticle.AnalyticsLogger
import com.cylara.identity.mparticle.AnalyticsLoggerImpl
import com.cylara.identity.mparticle.ConfigurationEventAttributesProvider
import com.cylara.identity.mparticle.ConfigurationEventAttributesProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Shared scope, stored settings, remote config and analytics sources. The analytics logger sends
 * the SDK's events to the EventLogger the host hands to start, with the page's remote config
 * values as event attributes.
 */
internal val dataSourceModule = module {
  // One scope for the SDK's background work; a failing child does not cancel the others.
  single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
  single<CovaticEventLogger> { NoOpCovaticEventLogger() }
  single<AnalyticsLogger> { AnalyticsLoggerImpl(get(), get(), get(), get(), get(), get()) }
  factory<ConfigurationEventAttributesProvider> { ConfigurationEventAttributesProviderImpl(get()) }
  // Tokens and the profile go to the encrypted store, the rest to the plain one.
  single<SharedSettingsHelper> { SharedSettingsHelperImpl(get(named("encryptedSettings")), get(named("unencryptedSettings")), get()) }
  // Reads the remote config provider on every call.
  single<RemoteConfigDataSource> { DefaultRemoteConfigDataSource(get()) }
}
