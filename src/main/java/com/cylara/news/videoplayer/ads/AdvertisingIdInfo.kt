package com.cylara.news.videoplayer.ads

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The advertising id and limit-ad-tracking flag read from Google Play services. A missing id is
 * kept as the empty string.
 */
data class AdvertisingIdInfo(
    val advertisingId: String,
    val isLimitAdTrackingEnabled: Boolean
) {
    companion object {
        /**
         * The fallback when the lookup fails: no id and tracking not limited.
         */
        val EMPTY = AdvertisingIdInfo("", false)

        /**
         * The fallback of the ad request when the id can't be read: no id and tracking not limited.
         */
        val UNAVAILABLE = AdvertisingIdInfo("", false)

        fun from(info: AdvertisingIdClient.Info): AdvertisingIdInfo =
            AdvertisingIdInfo(info.id.orEmpty(), info.isLimitAdTrackingEnabled)
    }
}
