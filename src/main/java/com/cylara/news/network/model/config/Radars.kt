/*
 * Holds a radar's nullable id, name and type from config.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

data class Radars @JvmOverloads constructor(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null
) {
    /**
     * An alias for the id property, which Java can already reach as getId.
     */
    fun getIdentifier(): String? {
        return id
    }

    fun getDisplayName(): String? {
        return name
    }
}
