/*
 * Wraps a key-value remote configuration store with typed getters that take fallback defaults, a
 * nullable raw string read and a suspending fetch.
 */
package com.cylara.identity.configuration

interface RemoteConfigProvider {
    fun getString(key: String): String?
    fun getBooleanOrDefault(key: String, defaultValue : Boolean) : Boolean
    fun getIntOrDefault(key: String, defaultValue : Int) : Int
    fun getStringOrDefault(key: String, defaultValue : String) : String
    suspend fun fetchRemoteConfig()
    fun getAllConfigs() : Map<String,Any>
}
