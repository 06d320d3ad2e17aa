/*
 * Gson-filled item with a url, an image and a title, all nullable; only the image and the title
 * have getters.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class SubItem(
    @SerializedName("url") private val url: String? = null,
    @SerializedName("image") private val image: String? = null,
    @SerializedName("title") private val title: String? = null
) {

    fun getImage(): String? = image

    fun getTitle(): String? = title

}
