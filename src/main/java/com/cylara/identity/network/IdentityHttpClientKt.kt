package com.cylara.identity.network

import co.touchlab.kermit.Logger
import com.cylara.identity.IdentityCommonConfig
import com.cylara.identity.network.api.model.Environment
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.logging.LogLevel

/**
 * What the shared HTTP client is built with.
 */
internal class HttpClientConfiguration(val isDebug: Boolean)

/**
 * Debug (full request logging) only for the local and dev environments, so credentials sent in
 * headers are never logged against stage or production.
 */
internal fun getConfiguration(): HttpClientConfiguration =
    HttpClientConfiguration(isDebug = IdentityCommonConfig.environment.value in setOf(Environment.Local, Environment.Dev))

/**
 * The SDK's client: Ktor on the given engine. Every status below 500 reaches the APIs, which map
 * client errors themselves.
 */
internal fun createHttpClient(logger: Logger, engine: HttpClientEngine, isDebug: Boolean): IdentityHttpClient =
    KtorHttpClient(
        logger = logger,
        engine = engine,
        level = if (isDebug) LogLevel.ALL else LogLevel.NONE,
        successOnly = false,
    )
