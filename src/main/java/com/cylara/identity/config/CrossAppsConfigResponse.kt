/*
 * Decodes the cross-app list; a missing field decodes to an empty list.
 */
package com.cylara.identity.config

import kotlinx.serialization.Serializable

@Serializable
data class CrossAppsConfigResponse(
    val crossApp: List<CrossAppInfo> = emptyList()
)
