/*
 * Gson-mapped holder of a URL string and nested Asset and Configs objects. All three fields are
 * private and have no getters, so outside this class they show only through equals, hashCode and
 * toString.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class Tve {
    @SerializedName("gracenoteUrl")
    private val gracenoteUrl: String? = null

    /**
     * The JSON key "assets" feeds the singular field asset; the annotation, not the field name,
     * decides the key.
     */
    @SerializedName("assets")
    private val asset: Asset? = null

    @SerializedName("configs")
    private val configs: Configs? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tve) return false

        if (gracenoteUrl != other.gracenoteUrl) return false
        if (asset != other.asset) return false
        if (configs != other.configs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gracenoteUrl?.hashCode() ?: 0
        result = 31 * result + (asset?.hashCode() ?: 0)
        result = 31 * result + (configs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Tve(gracenoteUrl=$gracenoteUrl, asset=$asset, configs=$configs)"
    }

}
