/*
 * Persists each environment's cross-app list as one JSON string in key-value settings and reads it
 * back. Saving overwrites the earlier list for that environment, and loading logs then returns
 * null both when the key is missing and when decoding fails, so callers handle a single null case.
 */
package com.cylara.identity.network

import co.touchlab.kermit.Logger

import com.cylara.identity.config.CrossAppInfo
import com.cylara.identity.network.api.model.Environment
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.parser.decodeJson
import com.cylara.identity.network.parser.encodeJson
import com.russhwolf.settings.Settings

import kotlinx.serialization.builtins.ListSerializer

class IdmMobileStorageImpl(
    private val settings: Settings,
    private val logger: Logger
) : IdmMobileStorage {

    override fun saveCrossApps(environment: Environment, crossApps: List<CrossAppInfo>) {
        // The environment name is part of the key, so lists for different environments never
        // overwrite each other; load must build exactly the same key.
        val key = "CROSS_APPS_JSON-${environment.name}"
        val jsonString = encodeJson(
            ListSerializer(CrossAppInfo.serializer()), crossApps, false
        )
        settings.putString(key, jsonString)
    }

    override fun loadCrossApps(environment: Environment): List<CrossAppInfo>? {
        val key = "CROSS_APPS_JSON-${environment.name}"
        val jsonString: String? = settings.getStringOrNull(key)
        return try {
            // A blank but non-null string only triggers this warning and still goes on to decoding
            // below.
            if (jsonString.isNullOrBlank()) {
                logger.w { "No config was found" }
            }
            jsonString?.let {
                // Any Throwable from decoding, errors included, is rethrown as ParseException so
                // one outer handler can log it.
                try {
                    decodeJson(ListSerializer(CrossAppInfo.serializer()), it)
                } catch (e: Throwable) {
                    throw ParseException(e)
                }
            }
        } catch (e: Exception) {
            // A failure is logged and turned into null, the same value a missing key gives.
            logger.e(e) { "Failed to decode config" }
            null
        }

    }

    companion object
}
