/*
 * Gson-mapped list of module name strings. Equality and hashing delegate to the List, so two
 * instances match only when they hold the same strings in the same order, or when both lists are
 * null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

class WeatherModules {
    @SerializedName("modules")
    val modules: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherModules) return false

        if (modules != other.modules) return false

        return true
    }

    override fun hashCode(): Int {
        return modules?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "WeatherModules(modules=$modules)"
    }
}
