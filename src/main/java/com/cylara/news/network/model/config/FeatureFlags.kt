/*
 * Gson-mapped set of feature switches. Each switch is a Flag wrapping an optional android boolean,
 * and a key absent from the JSON leaves that field null.
 */
package com.cylara.news.network.model.config

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so reading a switch takes two null checks, as in
 * videoAutoPlay?.android == true. Private fields can't be read by callers but still count in
 * equals, hashCode and toString. The weatherPersistentNotification field is bound to the key
 * weatherPersistentNotifcation, and the JSON must use that spelling.
 */
data class FeatureFlags(
    @SerializedName("tve")
    private val tve: Flag? = null,

    @SerializedName("tveAutoPlay")
    private val tveAutoPlay: Flag? = null,

    @SerializedName("tveChromecast")
    private val tveChromecast: Flag? = null,

    @SerializedName("tveNielsen")
    private val tveNielsen: Flag? = null,

    @SerializedName("videoAutoPlay")
    val videoAutoPlay: Flag? = null,

    @SerializedName("videoContinuousPlay")
    val videoContinuousPlay: Flag? = null,

    @SerializedName("weatherNwsAlerts")
    private val weatherNwsAlerts: Flag? = null,

    @SerializedName("weatherLightningAlerts")
    private val weatherLightningAlerts: Flag? = null,

    @SerializedName("weatherPrecipitationAlerts")
    private val weatherPrecipitationAlerts: Flag? = null,

    @SerializedName("weatherSmartRadarNameOverride")
    private val weatherSmartRadarNameOverride: Flag? = null,
    @SerializedName("weatherPersistentNotifcation")
    private val weatherPersistentNotification: Flag? = null,

    @SerializedName("pictureInPicture")
    val pictureInPicture: Flag? = null,

    @SerializedName("enableOpenMeasureSDKExtension")
    val enableOpenMeasureSDKExtension: Flag? = null,

    @SerializedName("roadblock")
    val roadblock: Flag? = null,

    @SerializedName("dismissibleRoadblock")
    val dismissibleRoadblock:Flag? = null
)
