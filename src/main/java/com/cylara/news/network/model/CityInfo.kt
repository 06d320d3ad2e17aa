/*
 * City record from JSON: coordinates are private, while zip code, city and state are readable.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

data class CityInfo(
	@SerializedName("latitude")
	private val latitude: Double? = null,

	@SerializedName("longitude")
	private val longitude: Double? = null,

	@SerializedName("prefZipCode")
	val prefZipCode: String? = null,

	@SerializedName("city")
	val city: String? = null,

	@SerializedName("state")
	val state: String? = null,

	) {
	/**
	 * Alias that returns city unchanged.
	 */
	val cityName: String?
		get() = city

}
