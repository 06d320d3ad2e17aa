/*
 * Exposes the remote config to composables, with an inert fallback used when nothing is provided.
 */
package com.cylara.identity.ui.providers

import androidx.compose.runtime.compositionLocalOf
import com.cylara.identity.configuration.RemoteConfigProvider

val LocalRemoteConfig =
    compositionLocalOf<RemoteConfigProvider> {
        // The fallback ignores every key: each getter returns the supplied default, getString
        // returns null and getAllConfigs returns an empty map.
        object : RemoteConfigProvider {

            /**
             * Fetching does nothing, so fallback values never change.
             */
            override suspend fun fetchRemoteConfig() {
                // Do Nothing
            }

            override fun getStringOrDefault(key: String, defaultValue: String): String = defaultValue

            override fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean = defaultValue

            override fun getIntOrDefault(key: String, defaultValue: Int): Int = defaultValue

            override fun getAllConfigs(): Map<String, Any> = emptyMap()

            override fun getString(key: String): String? = null
        }
    }
