/*
 * Open feed-item base with private name, object id, uri and url; its JSON key is spelled
 * networkObjectID.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

open class BaseRSNModel : NewsFeedItem(){
	@SerializedName("name")
	private var name: String? = null

	@SerializedName("networkObjectID")
	private var networkObjectID: String? = null

	@SerializedName("uri")
	private var uri: String? = null

	@SerializedName("url")
	private var url: String? = null
}
