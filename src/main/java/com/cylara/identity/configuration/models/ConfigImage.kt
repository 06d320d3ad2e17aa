/*
 * Holds one image source string as a kotlinx-serializable model.
 */
package com.cylara.identity.configuration.models

import kotlinx.serialization.Serializable

@Serializable
data class ConfigImage(
    val src: String,
)
