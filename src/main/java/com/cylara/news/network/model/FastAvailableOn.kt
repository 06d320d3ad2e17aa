/*
 * A news feed item that Gson fills with a title and the list under the items key, exposed as
 * subItems.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class FastAvailableOn : NewsFeedItem() {
    @SerializedName("title")
    private var title: String? = null

    @SerializedName("items")
    var subItems: List<SubItem>? = null
        private set
}
