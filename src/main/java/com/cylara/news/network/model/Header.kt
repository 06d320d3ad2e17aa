/*
 * A news feed item that Gson fills with title, uri, tag, url and a State. The private setters keep
 * these fields from being assigned outside the class once parsed.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class Header : NewsFeedItem() {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("uri")
    var uri: String? = null
        private set

    @SerializedName("tag")
    var tag: String? = null
        private set

    @SerializedName("state")
    var state: State? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set
}
