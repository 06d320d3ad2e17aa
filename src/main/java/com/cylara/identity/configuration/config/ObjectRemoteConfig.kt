/*
 * Reads a JSON string from a RemoteConfigProvider and decodes it with the held KSerializer,
 * falling back to the caller's default.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.configuration.RemoteConfigProvider
import com.cylara.identity.network.parser.parseJson
import kotlinx.serialization.KSerializer

class ObjectRemoteConfig<T>(
    val serializer: KSerializer<T>
) {

    fun getParsedOrDefault(
        key: String,
        defaultValue: Any?,
        provider: RemoteConfigProvider
    ): Any? {
        // A null string skips parsing and falls through to return defaultValue.
        provider.getString(key)?.let { json ->

            return try {
                parseJson(serializer, json)
            } catch (th: Throwable) {
                defaultValue
            }
        }
        return defaultValue
    }
}
