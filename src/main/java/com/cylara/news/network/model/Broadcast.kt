/*
 * Feed item for a broadcast entry, carrying BroadcastAttributes, id, image, link, title and uri
 * from JSON.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.config.BroadcastAttributes

class Broadcast : NewsFeedItem(){
    /**
     * Every setter here is private, so callers can read these values but only deserialization
     * assigns them.
     */
    @SerializedName("attributes")
    var attributes: BroadcastAttributes? = null
        private set

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    @SerializedName("link")
    var link: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("uri")
    var uri: String? = null
        private set
}
