/*
 * Groups Gson-parsed notification config: a site code, a location limit, Endpoints, settings for
 * the lightning, NWS and precipitation alert types, and an alert string.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName
import com.cylara.news.network.model.Endpoints

/**
 * The JSON key alerts fills alertDetail, and every field defaults to null when its key is absent.
 */
data class Notifications @JvmOverloads constructor(
    @SerializedName("androidSitecode") val androidSiteCode : Int? = null,
    @SerializedName("maximumLocations") val maximumLocations : Int? = null,
    @SerializedName("endpoints") val endpoints : Endpoints? = null,
    @SerializedName("lightningAlerts") val lightningAlerts : LightningAlerts? = null,
    @SerializedName("nwsAlerts") val nwsAlerts : NwsAlerts? = null,
    @SerializedName("precipirationAlerts") val precipitationAlerts : PrecipitationAlerts? = null,
    @SerializedName("alerts") val alertDetail : String? = null

)
