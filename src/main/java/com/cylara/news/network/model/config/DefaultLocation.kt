/*
 * Gson-mapped default place: dma code, coordinates, name and postal code.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so keys missing from the JSON leave the numbers at zero and the
 * strings null.
 */
data class DefaultLocation(
    @SerializedName("dma")
    private var dma: Int,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("name")
    var name: String?,
    @SerializedName("postalCode")
    var postalCode: String?

)
