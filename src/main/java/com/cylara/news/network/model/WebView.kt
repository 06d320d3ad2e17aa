/*
 * A feed item holding an id, title, url and raw html; the private setters leave Gson's reflection
 * as the only writer.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class WebView : NewsFeedItem() {

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("html")
    var html: String? = null
        private set
}
