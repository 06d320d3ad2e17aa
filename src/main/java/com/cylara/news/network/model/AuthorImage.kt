/*
 * Small and large image strings for an author; only small is publicly readable.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class AuthorImage(

	@SerializedName("small")
	val small: String? = null,

	@SerializedName("large")
	private val large: String? = null
)
