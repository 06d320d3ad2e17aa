/*
 * Builds and submits the FreeWheel preroll request for an NbcPrerollAdView. requestPrerollAd first
 * looks up advertising-ID info on the IO dispatcher. It then combines the view's prerollConfig
 * with the caller's arguments into site-section, video-asset, visitor and key-value settings on
 * one AdRequestConfiguration. Finally it registers the view for the request-complete event,
 * submits with a timeout chosen by network type and reports REQUESTED, after which the view's run
 * method takes over. prerollConfig, fwConstants and fwContext must be set on the view beforehand.
 */
package com.cylara.news.videoplayer.ads

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cylara.news.network.model.config.Advertising
import com.cylara.news.utils.MarketUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.CapabilityConfiguration
import tv.freewheel.ad.request.config.SiteSectionConfiguration
import tv.freewheel.ad.request.config.TemporalSlotConfiguration
import tv.freewheel.ad.request.config.VideoAssetConfiguration
import tv.freewheel.ad.request.config.VisitorConfiguration
import tv.freewheel.ad.request.config.utils.Size
import java.io.UnsupportedEncodingException

/**
 * Any exception from the Play services lookup is logged and turned into
 * AdvertisingIdInfo.UNAVAILABLE, so the request can still go out.
 */
private fun getAdvertisingInfo(context: Context): AdvertisingIdInfo {
    return try {
        val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        AdvertisingIdInfo.from(idInfo)
    } catch (e: Exception) {
        Timber.e(e, "Failed to get advertising Information")
        AdvertisingIdInfo.UNAVAILABLE
    }
}

internal suspend fun NbcPrerollAdView.requestPrerollAd(
    bounds: Size,
    isLive: Boolean,
    ipAddress: String,
    contentSections: List<String>,
    advertising: Advertising?,
    usPrivacyOptOut: Boolean,
    mParticleId: String
) {
    // The advertising-ID lookup blocks, so it runs on the IO dispatcher; the rest of the function
    // continues in the caller's context.
    val advertisingInfo = withContext(Dispatchers.IO) {
        getAdvertisingInfo(context)
    }
    val config = prerollConfig
    val constants = fwConstants

    val siteSectionId = config.siteSectionId

    val siteSectionConfig = SiteSectionConfiguration(
        siteSectionId,
        IConstants.IdType.CUSTOM
    ).apply {
        // The fallback id comes from the live or VOD field depending on isLive, and stays unset
        // when advertising is null.
        advertising?.let {
            fallbackId = if (isLive) it.siteSectionFallbackIdLive else it.siteSectionFallbackIdVod
        }
    }

    // useCustomFallback picks the string fallback id; otherwise the numeric one is sent as its
    // decimal text.
    val assetFallbackId = (
            if (config.useCustomFallback) {
                config.fwConfig.stringFallbackId
            } else {
                config.fwConfig.intFallbackId.toString()
            })

    // Seconds from milliseconds: 45000 gives 45.0 below, while 0 or a negative value gives 180.0.
    val duration = config.durationMs / 1000
    val extendedDuration = if (duration <= 0) {
        180.0
    } else {
        duration.toDouble()
    }

    // duration falls back to 180 seconds when none is known
    val videoAssetConfig = VideoAssetConfiguration(
        config.videoAssetId,
        IConstants.IdType.CUSTOM,
        extendedDuration,
        IConstants.VideoAssetDurationType.EXACT,
        IConstants.VideoAssetAutoPlayType.ATTENDED
    ).apply {
        networkId = config.fwConfig.networkId
        fallbackId = assetFallbackId
    }

    val visitorConfig = VisitorConfiguration().apply {
        customId = mParticleId
    }
    // The profile depends on isLive; the second argument is always false here.
    val profileId = config.fwConfig.getProfile(isLive, false)
    val requestConfig = AdRequestConfiguration(config.fwConfig.serverUrl, profileId, bounds).apply {
        setSiteSectionConfiguration(siteSectionConfig)
        setVideoAssetConfiguration(videoAssetConfig)
        setVisitorConfiguration(visitorConfig)
        adRequestMode = if (isLive) {
            IConstants.RequestMode.LIVE
        } else {
            IConstants.RequestMode.ON_DEMAND
        }
    }

    // Location for lg and lt targeting
    var location: String = (
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                // Reached only with coarse or fine location permission; without either, the
                // location value is empty.
                @SuppressLint("ServiceCast")
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let {
                    // The caller's ipAddress, not coordinates, is sent when GPS or the network
                    // provider is enabled or the secure location mode is anything but off. A
                    // missing setting counts as off.
                    if (it.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        it.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        try {
                            Settings.Secure.getInt(
                                context.contentResolver,
                                Settings.Secure.LOCATION_MODE
                            ) != Settings.Secure.LOCATION_MODE_OFF
                        } catch (e: Settings.SettingNotFoundException) {
                            e.printStackTrace()
                            false
                        }
                    ) {
                        ipAddress
                    } else {
                        ""
                    }
                }
            } else {
                ""
            })

    // Limit-ad-tracking is sent as "1" or "0"; the device id value is empty when no advertising id
    // is available.
    val isLAT = if (advertisingInfo.isLimitAdTrackingEnabled) "1" else "0"
    val websiteDartKey = if (advertisingInfo.advertisingId.isNotEmpty()) {
        "google_advertising_id:${advertisingInfo.advertisingId}"
    } else {
        ""
    }

    requestConfig.addKeyValue("_fw_is_lat", isLAT)
    requestConfig.addKeyValue("_fw_did", websiteDartKey)
    // Location
    requestConfig.addKeyValue("ltlg", location)
    requestConfig.addKeyValue("zipcode", config.zipcode)
    requestConfig.addKeyValue("appStoreId", config.appStoreId)

    // App bundle key
    requestConfig.addKeyValue("_fw_app_bundle", config.appBundle)
    requestConfig.addKeyValue("sensitivecontent", config.sensitiveContent)

    // Webview User Agent
    if (AdUtils.userAgent == null) {
        // The WebView user agent is fetched once and cached in AdUtils.userAgent for later
        // requests. Creating a WebView needs the UI thread, so this code must run there.
        AdUtils.userAgent = WebView(context).settings.userAgentString
    }

    var encodedUserAgent = ""
    try {
        // Uri.encode percent-encodes the agent so it fits a key value; a null cache entry sends an
        // empty string.
        encodedUserAgent = Uri.encode(AdUtils.userAgent ?: "")
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    }
    requestConfig.addKeyValue("_fw_h_user_agent", encodedUserAgent)

    // Nielsen app id
    requestConfig.addKeyValue("_fw_nielsen_app_id", config.nielsenAppId)

    // Pass mParticle ID to FW as custom Id param
    requestConfig.addKeyValue("_fw_vcid2", mParticleId)

    // Add content sections to request
    contentSections.forEachIndexed { i, section ->
        requestConfig.addKeyValue("content_section${i + 1}", section)
    }

    // With limited ad tracking, all four comScore keys are sent as "none" instead of the device
    // kind, advertising id and platform.
    if (advertisingInfo.isLimitAdTrackingEnabled) {
        requestConfig.addKeyValue("comscore_device", "none")
        requestConfig.addKeyValue("comscore_did_x", "none")
        requestConfig.addKeyValue("comscore_platform", "none")
        requestConfig.addKeyValue("comscore_impl_type", "none")
    } else {
        requestConfig.addKeyValue("comscore_device", comscoreDevice)
        requestConfig.addKeyValue("comscore_did_x", advertisingInfo.advertisingId)
        requestConfig.addKeyValue("comscore_platform", "android")
        requestConfig.addKeyValue("comscore_impl_type", "a")
    }

    // One of two fixed privacy strings, chosen by usPrivacyOptOut.
    requestConfig.addKeyValue("_fw_us_privacy", if (usPrivacyOptOut) "1YYN" else "1YNN")

    // GPP keys are added only when present, unlike the keys above, which are always sent.
    config.fwConfig.gppString?.let { gppString ->
        // Pass GPP string to FW.
        requestConfig.addKeyValue("gpp", gppString)
    }

    config.fwConfig.gppSectionId?.let { gppSectionId ->
        // Pass GPP section ID to FW.
        requestConfig.addKeyValue("gpp_sid", gppSectionId)
    }

    // Logged after every key value is added, so the log shows the full set that is sent.
    Timber.d("FwRequestKeyValue: %s", requestConfig.keyValueConfigurations.joinToString(
        separator = "\n"
    ) {
        it.run { "$key = [$value]" }
    })

    requestConfig.addCapabilityConfiguration(
        CapabilityConfiguration(
            constants.CAPABILITY_RECORD_VIDEO_VIEW(),
            IConstants.CapabilityStatus.ON
        )
    )

    // live requests need an explicit preroll slot
    if (isLive) {
        requestConfig.addSlotConfiguration(
            TemporalSlotConfiguration("preroll", "preroll", 0.0)
        )
    }

    // Reset before submitting so tearDown judges only this request. The listener is registered
    // before submission so the completion event reaches the view's run method.
    defaultImpressionReceived = false
    fwContext.addEventListener(constants.EVENT_REQUEST_COMPLETE(), this@requestPrerollAd)

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // A null active network, or any type other than Wi-Fi, counts as cellular.
    val isWiFi = networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI

    // The timeout is chosen by connection type: Wi-Fi uses wifiTimeout and any other
    // connection uses cellularTimeout.
    fwContext.submitRequestWithConfiguration(
        requestConfig, if (isWiFi) {
            config.wifiTimeout
        } else {
            config.cellularTimeout
        }
    )
    // REQUESTED is reported right after submission; success or failure arrives later through run.
    listener?.onStateChanged(PreRollState.REQUESTED)
}

// extension function for adding key values to the request; a missing value is sent empty
private fun AdRequestConfiguration.addKeyValue(key: String, value: String?) =
    addKeyValue(key, value.orEmpty())

/**
 * The device kind comScore's key-value names: a tablet or a phone.
 */
private val comscoreDevice: String
    get() = if (MarketUtils.isTablet()) "tablet" else "phone"
