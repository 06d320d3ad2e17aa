/*
 * Answers every remote config lookup as if nothing had ever been fetched: typed getters hand back
 * the caller's default, getString gives null and getAllConfigs an empty map.
 */
package com.cylara.identity.stubs

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.configuration.RemoteConfigProvider

/**
 * Default no-op implementation of RemoteConfigProvider.
 */
@InternalIdentityApi
class DefaultRemoteConfigProvider : RemoteConfigProvider {
    override fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean = defaultValue
    override fun getStringOrDefault(key: String, defaultValue: String): String = defaultValue
    override fun getIntOrDefault(key: String, defaultValue: Int): Int = defaultValue

    override fun getString(key: String): String? = null


    override fun getAllConfigs(): Map<String, Any> = emptyMap()

    /**
     * Fetching does nothing, so reads give the same answers whether or not this was awaited first.
     */
    override suspend fun fetchRemoteConfig() {}
}
