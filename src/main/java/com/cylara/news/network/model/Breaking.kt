/*
 * Feed item for a breaking entry: id, link, title, uri and a BreakingType, all publicly read-only
 * once Gson fills them.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class Breaking : NewsFeedItem(){
	@SerializedName("id")
	var id: Int? = null
		private set

	@SerializedName("link")
	var link: String? = null
		private set

	@SerializedName("title")
	var title: String? = null
		private set

	@SerializedName("type")
	var type: BreakingType? = null
		private set

	@SerializedName("uri")
	var uri: String? = null
		private set
}
