/*
 * Gson-mapped, parcelable container for optional partner branding and a category logo meant for
 * dark backgrounds.
 */
package com.cylara.news.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Assets(
	@SerializedName("partner_branding")
	val partnerBranding: PartnerBranding? = null,

	@SerializedName("category_logo_on_dark")
	val categoryLogoOnDark: String? = null
) : Parcelable
