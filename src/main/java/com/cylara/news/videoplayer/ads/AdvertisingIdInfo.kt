package com.cylara.news.videoplayer.ads

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The device advertising id and its limit-ad-tracking flag, as ad requests and comScore read them.
 * When no id can be read, the empty info (no id, tracking not limited) stands in.
 */
data class AdvertisingIdInfo(
    val advertisingId: String,
    val isLimitAdTrackingEnabled: Boolean
) {
    val isLimited: Boolean
        get() = isLimitAdTrackingEnabled

    companion object {
        /**
         * Holds an empty id with tracking not limited. UNAVAILABLE is this same instance.
         */
        @JvmField
        val EMPTY = AdvertisingIdInfo("", false)

        /**
         * Used when the advertising id service can not be reached.
         */
        @JvmField
        val UNAVAILABLE = EMPTY

        /**
         * A null id from the service becomes an empty string, so advertisingId is never null.
         */
        @JvmStatic
        fun from(info: AdvertisingIdClient.Info): AdvertisingIdInfo =
            AdvertisingIdInfo(info.id.orEmpty(), info.isLimitAdTrackingEnabled)

        @JvmStatic
        fun toAdvertisingIdInfo(info: AdvertisingIdClient.Info): AdvertisingIdInfo = from(info)

        /**
         * Always the shared EMPTY instance, not a new object.
         */
        @JvmStatic
        fun empty(): AdvertisingIdInfo = EMPTY
    }
}
