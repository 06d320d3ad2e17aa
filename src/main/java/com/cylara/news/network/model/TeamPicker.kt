/*
 * Parcelable NewsFeedItem whose title, uri and url are set by Gson; title is public to read but
 * private to set, and url has no accessor here.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
open class TeamPicker : NewsFeedItem() {

    @SerializedName("title")
    var title : String? = null
        private set
    @SerializedName("uri")
    private var uri : String? = null
    @SerializedName("url")
    private var url : String? = null

    fun getUri() = uri
}
