/*
 * Feed item that Gson fills from JSON, whose items list can nest further NewsFeedItem entries.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class Deescalating : NewsFeedItem() {
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("slug")
    private var slug: String? = null

    @SerializedName("alertTag")
    private var alertTag: String? = null

    @SerializedName("sponsor")
    private var sponsor: Sponsor? = null

    @SerializedName("networkObjectID")
    private var networkObjectID: String? = null

    /**
     * Only url and items are public, and the other fields are private with no accessor here, so
     * only reflection such as Gson's writes or reads them.
     */
    @SerializedName("url")
    var url: String? = null

    @SerializedName("attributes")
    private var attributes: Attributes? = null

    @SerializedName("uri")
    private var uri: String? = null

    @SerializedName("items")
    var items: ArrayList<NewsFeedItem>? = null

}
