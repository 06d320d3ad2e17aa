/*
 * Holds sponsor data that Gson reads from JSON and that Android can pass between components as a
 * Parcelable. Every field is private, nullable and defaults to null, so a missing key stays null.
 * Only a few getters expose the data. Three of them choose between name and nonNativeSponsorName
 * depending on whether attributes.showEyebrow is true, false or absent.
 */
package com.cylara.news.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Sponsor(
    @SerializedName("id") private val id : Int? = null,
    @SerializedName("name") private val name : String? = null,
    @SerializedName("sponsor_id") private val sponsorId : String? = null,
    @SerializedName("type") private val type : String? = null,
    @SerializedName("to_homepage") private val toHomepage : Boolean? = null,
    @SerializedName("dart_url") private val dartUrl : String? = null,
    @SerializedName("sponsor_ad_id") private val sponsorAdId : String? = null,
    @SerializedName("dart_pixel") private val dartPixel : String? = null,
    @SerializedName("expired") private val expired : Boolean? = null,
    @SerializedName("sponsor_expiration") private val sponsorExpiration : String? = null,
    @SerializedName("link_out_name") private val linkOutName : String? = null,
    @SerializedName("link_out_url") private val linkOutUrl : String? = null,
    @SerializedName("slug") private val slug : String? = null,
    @SerializedName("nonNativeSponsorName") private val nonNativeSponsorName : String? = null,
    @SerializedName("attributes") private val attributes: Attributes? = null
) : Parcelable {

    fun getDartPixel() : String? {
        return dartPixel
    }

    fun getSponsorAdId() : String? {
        return sponsorAdId
    }

    /**
     * Returns nonNativeSponsorName only when showEyebrow is exactly false and that name is
     * non-empty; a null attributes or a null showEyebrow falls back to name. For example,
     * showEyebrow false with nonNativeSponsorName "X" gives "X", while showEyebrow null gives
     * name.
     */
    fun getDisplayName(): String? {
        return when {
            attributes?.showEyebrow == false && !nonNativeSponsorName.isNullOrEmpty() -> {
                nonNativeSponsorName
            }
            else -> name
        }
    }

    /**
     * Checks nonNativeSponsorName but returns name, so the result is still null when name is null
     * even though the condition passed; otherwise the result is null.
     */
    fun getNativeSponsorName() : String? {
        return if (attributes?.showEyebrow == true && !nonNativeSponsorName.isNullOrEmpty()) {
            name
        } else null
    }

    /**
     * Checks name rather than nonNativeSponsorName, so it can disagree with getNativeSponsorName:
     * with showEyebrow true, name set and nonNativeSponsorName empty, this gives true while that
     * gives null.
     */
    fun isNativeSponsor() : Boolean {
        return attributes?.showEyebrow == true && !name.isNullOrEmpty()
    }
}
