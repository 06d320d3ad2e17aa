package com.cylara.identity.android.config

import com.cylara.identity.android.analytics.IdentityHandler
import com.cylara.identity.configuration.RemoteConfigProvider

/**
 * Remote config served by the host's LaunchDarkly client. Before the host initialises LaunchDarkly
 * every getter answers its default (or null) and nothing is fetched.
 */
class AndroidRemoteConfigProvider : RemoteConfigProvider {

    /**
     * Any exception, not only the one from an uninitialised client, yields the default.
     */
    private fun <T> read(defaultValue: T, block: (com.launchdarkly.sdk.android.LDClient) -> T): T =
        try {
            block(IdentityHandler.LDIdentity.client)
        } catch (e: Exception) {
            defaultValue
        }

    override fun getString(key: String): String? = read(null) { it.stringVariation(key, null) }

    override fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean =
        read(defaultValue) { it.boolVariation(key, defaultValue) }

    override fun getIntOrDefault(key: String, defaultValue: Int): Int =
        read(defaultValue) { it.intVariation(key, defaultValue) }

    override fun getStringOrDefault(key: String, defaultValue: String): String =
        read(defaultValue) { it.stringVariation(key, defaultValue) }

    /** Re-identifies the current context, which makes LaunchDarkly load its flags again. */
    override suspend fun fetchRemoteConfig() {
        // identify's result is not awaited; this returns once the reload is requested, possibly
        // before the flags arrive.
        read(Unit) { it.identify(it.context) }
    }

    /**
     * An empty map before LaunchDarkly is initialised.
     */
    override fun getAllConfigs(): Map<String, Any> = read(emptyMap()) { it.allFlags() }
}
