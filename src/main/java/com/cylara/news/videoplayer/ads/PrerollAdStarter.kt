/*
 * Sets up the FreeWheel ad manager and context for a preroll view and then requests the preroll
 * ad. run() writes its results onto adView: adManager, fwContext, the two obstruction configs and
 * fwConstants. The order matters: the network is set before the context is created, and the
 * context exists before extensions, obstructions, the activity and the display base are attached.
 * Open Measurement obstructions are added only when addObstructions is true. The ad request is
 * posted to the main dispatcher only after all of this setup is done.
 */
package com.cylara.news.videoplayer.ads

import android.app.Activity
import android.view.View

import com.cylara.news.network.model.config.Advertising
import com.veldato.nbcots.nbcwashington.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tv.freewheel.ad.AdManager
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.request.config.utils.Size
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration

class PrerollAdStarter(
    val adView: NbcPrerollAdView,
    val addObstructions: Boolean,
    val path: String,
    val isLive: Boolean,
    val videoId: String,
    val advertising: Advertising?,
    val autoPlay: Boolean,
    val adKey: String?
) : Runnable {
    override fun run() {
        val prerollConfig = adView.prerollConfig
        NbcPrerollAdView.logMessage("Initializing Fw AdManager with - ${prerollConfig.fwConfig}")
        val adManager: IAdManager = AdManager.getInstance(adView.context.applicationContext)
        adView.adManager = adManager
        adManager.setNetwork(adView.prerollConfig.fwConfig.networkId)
        // The context comes from the manager after setNetwork, so it uses the networkId from
        // fwConfig.
        adView.fwContext = adManager.newContext()
        val fwVideoView = adView.controlView
        if (addObstructions) {
            // Open Measurement must not count the ad controls and the surrounding layout as covering the ad
            adView.fwContext.loadExtension("tv.freewheel.extension.openmeasurement.OpenMeasurementExtension")
            adView.videoObstructionConfig = FWOMSDKFriendlyObstructionConfiguration(
                fwVideoView,
                IConstants.FWFriendlyObstructionPurpose.OTHER,
                "Ad Controls"
            )
            // This cast requires adView.context to be an Activity, and it is repeated when the
            // context is given its activity.
            val motionLayout = (adView.context as Activity).findViewById<View>(R.id.motionLayout)
            adView.controlsObstructionConfig = FWOMSDKFriendlyObstructionConfiguration(
                motionLayout,
                IConstants.FWFriendlyObstructionPurpose.OTHER,
                "Watch and Read"
            )
            adView.fwContext.addFriendlyObstruction(adView.videoObstructionConfig)
            adView.fwContext.addFriendlyObstruction(adView.controlsObstructionConfig)
        }
        adView.fwContext.setActivity(adView.context as Activity)
        adView.fwContext.registerVideoDisplayBase(adView)
        // The control view is nullable, so it is bound to the context only when present.
        fwVideoView?.setFWContext(adView.fwContext)
        adView.fwConstants = adView.fwContext.constants
        // The size comes from the last measure pass, so both values are 0 if the view has not been
        // measured yet.
        val videoSize = Size(adView.measuredWidth, adView.measuredHeight)
        // Empty segments are dropped, so "/news/local/" gives ["news", "local"].
        val customIds = path.split("/").filter { it.isNotEmpty() }
        // The request runs on the main thread whatever thread run() was called on.
        CoroutineScope(Dispatchers.Main).launch {
            adView.requestPrerollAd(
                videoSize,
                isLive,
                videoId,
                customIds,
                advertising,
                autoPlay,
                adKey.orEmpty()
            )
        }
    }
}
