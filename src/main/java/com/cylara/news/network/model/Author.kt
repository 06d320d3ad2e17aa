/*
 * Open feed item for an author, with fields filled from JSON by Gson through @SerializedName.
 * Callers can set only name and title; attributes, authorImage and url are publicly read-only, and
 * id, path, dates and uri stay private.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

open class Author : NewsFeedItem(){
	@SerializedName("attributes")
	var attributes: Attributes? = null
		private set

    @SerializedName("authorImage")
    var authorImage: AuthorImage? = null
        private set

    @SerializedName("id")
    private var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("networkObjectId")
    private var networkObjectId: String? = null

    @SerializedName("path")
    private var path: String? = null

    @SerializedName("publishedDate")
    private var publishedDate: PostDate? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("updatedDate")
    private var updatedDate: PostDate? = null

    @SerializedName("uri")
    private var uri: String? = null

    @SerializedName("url")
    var url: String? = null
        private set
}
