/*
 * Category name and numeric code from JSON, both private to this class.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class Category(
	@SerializedName("category")
	private val category: String? = null,

	@SerializedName("categoryCode")
	private val categoryCode: Int? = null
)
