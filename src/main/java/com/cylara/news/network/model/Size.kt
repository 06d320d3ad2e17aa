package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON codes S, M, L and XL to these constants.
 */
enum class Size(private val value: String) {
    @SerializedName("S")SMALL("S"),
    @SerializedName("M")MEDIUM("M"),
    @SerializedName("L")LARGE("L"),
    @SerializedName("XL")XLARGE("XL");

    /**
     * Returns the same short code used in the JSON, so LARGE prints "L".
     */
    override fun toString(): String = value
}
