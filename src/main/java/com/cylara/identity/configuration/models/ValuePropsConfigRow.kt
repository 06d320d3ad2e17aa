/*
 * Serializable text-and-icon row whose fields default to empty values.
 */
package com.cylara.identity.configuration.models

import kotlinx.serialization.Serializable

@Serializable
data class ValuePropsConfigRow(
    val text: String = "",
    val icon: ConfigImage = ConfigImage(""),
) {
    /**
     * Copies a row, building a fresh ConfigImage rather than reusing the other's icon.
     */
    constructor(other: ValuePropsConfigRow) : this(
        text = other.text,
        icon = ConfigImage(other.icon.src)
    )
}
