/*
 * Parcelable, Gson-mapped author display name taken from the display_name key.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Byline(
	@SerializedName("display_name")
	val displayName: String? = null
) : Parcelable
