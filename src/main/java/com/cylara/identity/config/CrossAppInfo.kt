/*
 * Serializable record tying a logo URL to an app's Android and Apple identifiers.
 */
package com.cylara.identity.config

import kotlinx.serialization.Serializable

@Serializable
data class CrossAppInfo(
    val logoUrl: String,
    val androidPackageName: String,
    val appleBundleId: String
)
