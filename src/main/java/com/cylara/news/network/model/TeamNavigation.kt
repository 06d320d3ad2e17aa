/*
 * Navigation entry that Gson parses into a title, a url, url parameters and a uri, each nullable,
 * with a getter for the joined url, the title and the uri.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class TeamNavigation(
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("url")
    private val url : String? = null,
    @SerializedName("urlParams")
    private val urlParams : String? = null,
    @SerializedName("uri")
    private val uri : String? = null
) {

    /**
     * Returns an empty string when url is null or empty, ignoring urlParams; otherwise it appends
     * urlParams, treating null as empty, so "/a" with "?b=1" gives "/a?b=1".
     */
    fun getFullUrl() : String {
        return if (url.isNullOrEmpty()) {
            ""
        } else {
            url + urlParams.orEmpty()
        }
    }

    fun getTitle() : String? {
        return title
    }

    fun getUri() : String? {
        return uri
    }
}
