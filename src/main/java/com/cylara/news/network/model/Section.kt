/*
 * A feed section parsed by Gson, holding a name, links, attributes and its list of posts.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The class is open, so subclasses inherit these Gson mappings. Every field defaults to null when
 * its key is missing from the JSON.
 */
open class Section : NewsFeedItem() {
    @SerializedName("id")private var id: Int? = null
    @SerializedName("slug")private var slug: String? = null
    /**
     * Only name, uri, items and attributes are publicly readable. The remaining fields are private
     * with no accessors in this class.
     */
    @SerializedName("name")val name: String? = null
    @SerializedName("uri")val uri: String? = null
    @SerializedName("items")val items: ArrayList<Post>? = null
    @SerializedName("networkObjectID")private var networkObjectID: String? = null
    @SerializedName("sponsor")private var sponsor: Sponsor? = null
    @SerializedName("attributes")val attributes: Attributes? = null
    @SerializedName("url")private var url: String? = null
    @SerializedName("path")private var path: String? = null
}
