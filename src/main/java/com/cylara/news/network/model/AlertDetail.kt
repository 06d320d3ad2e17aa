/*
 * Holds one weather alert as Gson maps it from JSON, with every key bound by its SerializedName.
 * Most fields are private: outside code reads only eventDescription, expireTimeLocal and texts
 * directly, and gets the effective and expiry times as display strings. Both formatters pass the
 * raw local timestamp to String.formatAlertTime, which does the parsing and formatting. A missing
 * timestamp and one that cannot be parsed both become "-".
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also emits a no-argument constructor,
 * and keys absent from the JSON leave their fields null. The disclaimer, flood, polygon and
 * synopsis fields are typed Any?, so Gson fills them with whatever generic shape arrives, such as
 * a map, a list, a string or a number. Category, ResponseType and TextX entries are also nullable,
 * so readers of texts must skip null items.
 */
data class AlertDetail(
    @SerializedName("adminDistrict") private val adminDistrict: String? = null,
    @SerializedName("adminDistrictCode") private val adminDistrictCode: String? = null,
    @SerializedName("areaId") private val areaId: String? = null,
    @SerializedName("areaName") private val areaName: String? = null,
    @SerializedName("areaTypeCode") private val areaTypeCode: String? = null,
    @SerializedName("categories") private val categories: List<Category?>? = null,
    @SerializedName("certainty") private val certainty: String? = null,
    @SerializedName("certaintyCode") private val certaintyCode: Int? = null,
    @SerializedName("countryCode") private val countryCode: String? = null,
    @SerializedName("countryName") private val countryName: String? = null,
    @SerializedName("detailKey") private val detailKey: String? = null,
    @SerializedName("disclaimer") private val disclaimer: Any? = null,
    @SerializedName("effectiveTimeLocal") private val effectiveTimeLocal: String? = null,
    @SerializedName("effectiveTimeLocalTimeZone") private val effectiveTimeLocalTimeZone: String? = null,
    @SerializedName("eventDescription") val eventDescription: String? = null,
    @SerializedName("eventTrackingNumber") private val eventTrackingNumber: String? = null,
    @SerializedName("expireTimeLocal") val expireTimeLocal: String? = null,
    @SerializedName("expireTimeLocalTimeZone") private val expireTimeLocalTimeZone: String? = null,
    @SerializedName("expireTimeUTC") private val expireTimeUTC: Int? = null,
    @SerializedName("flood") private val flood: Any? = null,
    @SerializedName("headlineText") private val headlineText: String? = null,
    @SerializedName("ianaTimeZone") private val ianaTimeZone: String? = null,
    @SerializedName("identifier") private val identifier: String? = null,
    @SerializedName("issueTimeLocal") private val issueTimeLocal: String? = null,
    @SerializedName("issueTimeLocalTimeZone") private val issueTimeLocalTimeZone: String? = null,
    @SerializedName("latitude") private val latitude: Double? = null,
    @SerializedName("longitude") private val longitude: Double? = null,
    @SerializedName("messageType") private val messageType: String? = null,
    @SerializedName("messageTypeCode") private val messageTypeCode: Int? = null,
    @SerializedName("officeAdminDistrict") private val officeAdminDistrict: String? = null,
    @SerializedName("officeAdminDistrictCode") private val officeAdminDistrictCode: String? = null,
    @SerializedName("officeCode") private val officeCode: String? = null,
    @SerializedName("officeCountryCode") private val officeCountryCode: String? = null,
    @SerializedName("officeName") private val officeName: String? = null,
    @SerializedName("onsetTimeLocal") private val onsetTimeLocal: String? = null,
    @SerializedName("onsetTimeLocalTimeZone") private val onsetTimeLocalTimeZone: String? = null,
    @SerializedName("phenomena") private val phenomena: String? = null,
    @SerializedName("polygon") private val polygon: Any? = null,
    @SerializedName("processTimeUTC") private val processTimeUTC: Int? = null,
    @SerializedName("productIdentifier") private val productIdentifier: String? = null,
    @SerializedName("responseTypes") private val responseTypes: List<ResponseType?>? = null,
    @SerializedName("severity") private val severity: String? = null,
    @SerializedName("severityCode") private val severityCode: Int? = null,
    @SerializedName("significance") private val significance: String? = null,
    @SerializedName("source") private val source: String? = null,
    @SerializedName("synopsis") private val synopsis: Any? = null,
    @SerializedName("texts") val texts: List<TextX?>? = null,
    @SerializedName("urgency") private val urgency: String? = null,
    @SerializedName("urgencyCode") private val urgencyCode: Int? = null
){
    // A null effectiveTimeLocal short-circuits to "-" here. A non-null value, such as a
    // yyyy-MM-dd'T'HH:mm:ss string followed by an offset, becomes "weekday, month day, hour:minute
    // AM/PM" in the default locale.
    fun formatEffectiveTimeLocal() = effectiveTimeLocal?.formatAlertTime() ?: "-"
    // Uses the same path as the effective time. Because expireTimeLocal is also public, callers
    // can read the raw string when they need it.
    fun formatExpireTimeLocal() = expireTimeLocal?.formatAlertTime() ?: "-"
}
