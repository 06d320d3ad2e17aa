/*
 * Gson-mapped pair of a partition ID string and an Endpoints object, both private with no getters.
 * Value equality and the 31-based hash cover exactly these two fields, and Endpoints is compared
 * through its own equals.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.Endpoints

class Ugc {
    @SerializedName("partitionID")
    private val partitionID: String? = null

    @SerializedName("endpoints")
    private val endpoints: Endpoints? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ugc) return false

        if (partitionID != other.partitionID) return false
        if (endpoints != other.endpoints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = partitionID?.hashCode() ?: 0
        result = 31 * result + (endpoints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Ugc(partitionID=$partitionID, endpoints=$endpoints)"
    }
}
