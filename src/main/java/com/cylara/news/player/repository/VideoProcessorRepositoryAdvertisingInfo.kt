/*
 * Reads the device advertising ID info on the IO dispatcher and converts it to AdvertisingIdInfo.
 */
package com.cylara.news.player.repository

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cylara.news.videoplayer.ads.AdvertisingIdInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Gets the Advertising Information, or the empty information when it can't be read.
 */
internal suspend fun Context.getAdvertisingInfo(): AdvertisingIdInfo = withContext(Dispatchers.IO) {
    try {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@getAdvertisingInfo)
        AdvertisingIdInfo.from(adInfo)
    } catch (e: Exception) {
        // Any Exception from the lookup or the conversion is logged and gives
        // AdvertisingIdInfo.EMPTY instead of being thrown to the caller.
        Timber.e(e, "Failed to get advertising Information")
        AdvertisingIdInfo.EMPTY
    }
}
