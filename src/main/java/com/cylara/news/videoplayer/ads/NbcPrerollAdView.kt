/*
 * Hosts a FreeWheel preroll ad inside a FrameLayout. It inflates a progress bar and a control
 * overlay, listens to ad-context events and plays the preroll slots one after another before
 * handing back to the main video. requestPrerollAd submits the request with this view registered
 * for the request-complete event. run then adds slot and impression listeners, queues the returned
 * preroll slots and starts them through playNextSlot. Each slot-ended event advances the queue,
 * and an empty queue or a failed request ends in tearDown, which detaches the view and reports
 * COMPLETED or FAILED to the listener.
 */
package com.cylara.news.videoplayer.ads

import android.content.Context
import android.media.MediaRouter
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import tv.freewheel.ad.AdContext
import tv.freewheel.ad.AdInstance
import tv.freewheel.ad.AdResponse
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration
import tv.freewheel.renderers.temporal.VideoAdView

@AndroidEntryPoint
class NbcPrerollAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), IEventListener {

    /**
     * Preroll slots still waiting to play. run fills it on a successful request and playNextSlot
     * removes from the front, so a null or empty list means nothing is left.
     */
    private var slots: MutableList<ISlot>? = null

    /**
     * Set only when an impression event of type "defaultImpression" arrives. tearDown reads it to
     * choose COMPLETED over FAILED and then clears it, and requestPrerollAd clears it before each
     * request.
     */
    internal var defaultImpressionReceived: Boolean = false

    /**
     * Sum of all preroll slot durations in milliseconds, computed once when the request completes;
     * for slots of 15.0 and 30.0 seconds it holds 45000.0.
     */
    private var totalSlotDuration: Double = 0.0

    /**
     * To track the new AdInstance at Ad running time
     */
    var currentAdInstance: AdInstance? = null
        private set

    /**
     * Flag if the current running ad instance has click action.
     *
     * Only valid when current ad instance is available
     */
    var clickThruAvailable: Boolean = false
        private set

    /**
     * Disable device volume during Preroll ads
     *
     * Defaults to {@code false}
     */
    var disableDeviceVolume: Boolean = false

    /**
     * Null when the system service is not a MediaRouter; every use goes through a safe call, so
     * volume tracking is skipped then.
     */
    private val mediaRouter = context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as? MediaRouter

    private val mediaRouterCb = object : MediaRouter.SimpleCallback() {
        // Maps the device route volume to an all-or-nothing ad volume: 0 gives 0F and any other
        // level, such as 7, gives 1F. The isInitialized check stops a callback that fires before
        // fwContext is set from throwing.
        override fun onRouteVolumeChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
            if (::fwContext.isInitialized) {
                fwContext.adVolume = if (info.volume == 0) {
                    0F
                } else {
                    1F
                }
                controlView?.refresh()
                listener?.onVolumeChanged(fwContext.adVolume == 0F)
            }
        }
    }

    var videoObstructionConfig: FWOMSDKFriendlyObstructionConfiguration? = null

    var controlsObstructionConfig: FWOMSDKFriendlyObstructionConfiguration? = null

    var adManager: IAdManager? = null

    /**
     * Must be assigned before requestPrerollAd and before events arrive. adVolume and tearDown
     * check isInitialized, but run and playNextSlot read it directly.
     */
    lateinit var fwContext: IAdContext

    lateinit var fwConstants: IConstants

    /**
     * Set through setAdConfig. requestPrerollAd reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prerollConfig: PrerollConfig

    internal var listener: PrerollAdListener? = null

    /**
     * Writes made before fwContext exists are dropped and reads return 0F. Otherwise the value
     * goes to the ad context and the control overlay is refreshed.
     */
    var adVolume: Float
        set(volume) {
            if (::fwContext.isInitialized) {
                fwContext.adVolume = volume
                controlView?.refresh()
            }
        }
        get() {
            if (!::fwContext.isInitialized) return 0F
            return fwContext.adVolume
        }

    /**
     * Playhead of the current slot converted from seconds to milliseconds: a playhead of 12.5
     * gives 12500. It is 0 while no slot is current.
     */
    val currentTime: Long
        get() = ((currentSlot?.playheadTime ?: 0.0) * 1000).toLong()

    /**
     * Truncated to whole milliseconds, so 45000.7 becomes 45000.
     */
    val totalDuration: Long
        get() = totalSlotDuration.toLong()

    /**
     * Set when a slot starts and cleared when it ends; pause and resume act on it, and currentTime
     * reads its playhead.
     */
    internal var currentSlot: ISlot? = null

    @JvmField
    val progressBar: ProgressBar?

    @JvmField
    val controlView: NbcPrerollControlView?

    init {
        // Attaches the inflated layout to this view, so the lookups below search inside it.
        val root = LayoutInflater.from(context).inflate(R.layout.nbc_preroll_ad_view, this)
        progressBar = root.findViewById(R.id.preroll_progress)
        controlView = root.findViewById(R.id.nbc_preroll_control_view)
        // Overlay events are relayed to whichever listener is set when they fire, because listener
        // is read inside each callback.
        controlView?.setOnFullScreenModeChangedListener(object : NbcPrerollControlView.OnFullScreenModeChangedListener {
            override fun onFullScreenChanged(inFullScreen: Boolean) {
                listener?.onFullScreenChanged(inFullScreen)
            }
        })

        controlView?.setOnMuteButtonChangeListener(object : NbcPrerollControlView.OnMuteButtonChangeListener {
            override fun onMuteChanged(isMuted: Boolean) {
                listener?.onMuteChanged(isMuted)
            }
        })
    }

    fun setFullScreen(isFullscreen: Boolean) {
        controlView?.setFullScreen(isFullscreen)
    }

    /**
     * Ends the preroll. The view leaves its parent first, even when fwContext was never set, and
     * in that case no listener is removed and no state is reported. abort forces FAILED, as does
     * ending without a default impression.
     */
    internal fun tearDown(abort: Boolean = false) {
        (parent as? ViewGroup)?.removeView(this)
        if (!::fwContext.isInitialized) return

        // tear down event listers
        fwContext.removeEventListener(fwConstants.EVENT_REQUEST_COMPLETE(), this)
        fwContext.removeEventListener(fwConstants.EVENT_SLOT_STARTED(), this)
        fwContext.removeEventListener(fwConstants.EVENT_SLOT_ENDED(), this)
        fwContext.removeEventListener(fwConstants.EVENT_SLOT_IMPRESSION(), this)
        fwContext.removeEventListener(fwConstants.EVENT_AD_IMPRESSION(), this)

        listener?.onStateChanged(if (abort || !defaultImpressionReceived) PreRollState.FAILED else PreRollState.COMPLETED)
        // Cleared so a later request starts without a stale impression.
        defaultImpressionReceived = false
    }

    /**
     * Runs for every child added, including the inflated layout. For a VideoAdView it also starts
     * volume tracking unless disableDeviceVolume is set, and it hides the progress bar.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        logMessage("View Added: ${child.javaClass.simpleName}")
        post {
            // keep the controls above views added by the ad renderer
            controlView?.bringToFront()
        }
        if (child is VideoAdView) {
            // register media router callback for volume changes
            if (!disableDeviceVolume) {
                mediaRouter?.addCallback(
                    MediaRouter.ROUTE_TYPE_USER,
                    mediaRouterCb,
                    MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS
                )
            }
            post {
                progressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * Undoes onViewAdded for a VideoAdView. The router callback is removed whether or not it was
     * added, and the progress bar is shown again.
     */
    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        logMessage("View Removed: ${child.javaClass.simpleName}")
        if (child is VideoAdView) {
            // unregister media router callback for volume changes
            mediaRouter?.removeCallback(mediaRouterCb)
            post {
                progressBar?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Dispatches ad-context events by comparing their type with the SDK constants; other types are
     * only logged.
     */
    override fun run(e: IEvent) {
        logMessage("Ad event ${e.type}")
        when (e.type) {
            fwConstants.EVENT_REQUEST_COMPLETE() -> {
                // The success flag is read through its string form, so a missing entry becomes
                // "null" and counts as failure.
                val success: Boolean = e.data[fwConstants.INFO_KEY_SUCCESS()].toString().toBoolean()
                if (success) {
                    logMessage("Request completed successfully. Ads are expected to return.")

                    slots = fwContext.getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL)
                    logMessage("Request Complete - Received ${slots?.size ?: 0} slots with total duration of ${computeTotalSlotDuration()}")
                    // Slot and impression listeners are added only after a successful request, so
                    // a failed request never gets them; tearDown removes them.
                    fwContext.addEventListener(fwConstants.EVENT_SLOT_STARTED(), this)
                    fwContext.addEventListener(fwConstants.EVENT_SLOT_ENDED(), this)
                    fwContext.addEventListener(fwConstants.EVENT_AD_IMPRESSION(), this)

                    // Must follow the slot lookup, because the sum is taken over the slots list.
                    totalSlotDuration = computeTotalSlotDuration()

                    playNextSlot()
                } else {
                    logMessage("Freewheel Request failed. Playing main content.")
                    // abort = true reports FAILED whatever impressions arrived.
                    tearDown(true)
                }
            }

            fwConstants.EVENT_SLOT_STARTED() -> {
                val slotCustomId = e.data[fwConstants.INFO_KEY_SLOT_CUSTOM_ID()] as String?
                val slot = fwContext.getSlotByCustomId(slotCustomId)
                // Recorded so currentTime, pause and resume act on the slot that is playing.
                currentSlot = slot
                logMessage("Playing slot: $slotCustomId of duration ${slot.totalDuration}")
            }

            fwConstants.EVENT_SLOT_ENDED() -> {
                val slotCustomId = e.data[fwConstants.INFO_KEY_SLOT_CUSTOM_ID()] as String?
                val slot = fwContext.getSlotByCustomId(slotCustomId)
                // An unknown custom id is ignored and does not advance the queue.
                if (slot != null) {
                    currentSlot = null
                    logMessage("Finished slot: $slotCustomId of duration ${slot.totalDuration}")
                    playNextSlot()
                }
            }

            fwConstants.EVENT_AD_IMPRESSION() -> {
                val slotCustomId = e.data[fwConstants.INFO_KEY_SLOT_CUSTOM_ID()] as String?
                val adId = e.data[fwConstants.INFO_KEY_AD_ID()] as Int
                // Replaced on each impression, so it always refers to the latest ad to report one.
                currentAdInstance = e.data[fwConstants.INFO_KEY_ADINSTANCE()] as AdInstance?

                val clickURLs = currentAdInstance?.let {
                    val key = fwConstants.EVENT_AD_CLICK()
                    val value = fwConstants.EVENT_TYPE_CLICK()
                    it.getEventCallbackURLs(key, value)
                }

                // Only the first callback URL is tested. clickThruAvailable changes only when that
                // URL is non-blank, so an ad without one keeps the previous value.
                clickURLs?.firstOrNull()?.takeIf { it.isNotBlank() }?.let {
                    logMessage("Ad url list : $it")
                    clickThruAvailable = Patterns.WEB_URL.matcher(it).matches()
                }

                // Only this impression type hands over the ad response, moves the state to PLAYING
                // and lets tearDown report COMPLETED.
                if (e.type == "defaultImpression") {
                    defaultImpressionReceived = true
                    val adResponse = (fwContext as AdContext).adResponse
                    listener?.onAdResponse(adResponse)
                    listener?.onStateChanged(PreRollState.PLAYING)
                }
                logMessage("Ad event: ${e.type}, slot customId: $slotCustomId, adId: $adId")
            }
        }
    }

    /**
     * Starts the next queued slot. When none remains, it removes each friendly obstruction that is
     * set and tears down without abort, so the outcome depends on whether a default impression
     * arrived.
     */
    private fun playNextSlot() {
        // each slot is taken off the list once it starts playing
        slots?.removeFirstOrNull()?.let {
            it.play()
        } ?: run {
            logMessage("Finished all preroll slots. Playing main video")
            videoObstructionConfig?.let {
                fwContext.removeFriendlyObstruction(it)
            }
            controlsObstructionConfig?.let {
                fwContext.removeFriendlyObstruction(it)
            }
            tearDown()
        }
    }

    /**
     * Adds slot durations in seconds and converts them to milliseconds; a null slots list gives
     * 0.0.
     */
    private fun computeTotalSlotDuration() =
        slots?.fold(0.0) { total, slot -> total + slot.totalDuration }?.times(1000) ?: 0.0

    /**
     * Removes the volume callback while paused, so device volume changes are not applied to a
     * paused ad. resume adds it back unless disableDeviceVolume is set.
     */
    fun pause() {
        listener?.onStateChanged(PreRollState.PAUSED)
        mediaRouter?.removeCallback(mediaRouterCb)
        currentSlot?.pause()
    }

    fun resume() {
        listener?.onStateChanged(PreRollState.RESUMED)
        if (!disableDeviceVolume) {
            mediaRouter?.addCallback(
                MediaRouter.ROUTE_TYPE_USER,
                mediaRouterCb,
                MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS
            )
        }
        currentSlot?.resume()
    }

    fun setAdConfig(adConfig: PrerollConfig) {
        prerollConfig = adConfig
    }

    fun setListener(listener: PrerollAdListener?) {
        this.listener = listener
    }

    /**
     * Implementers must supply onAdResponse and onVolumeChanged; the other callbacks default to
     * doing nothing.
     */
    interface PrerollAdListener {
        /**
         * Called whenever there is a valid response from the ad manager.
         */
        fun onAdResponse(response: AdResponse)

        /**
         * Callback for volume state change. This includes mute state too.
         * If the volume is 0, the preroll ad is muted
         */
        fun onVolumeChanged(isMuted: Boolean)

        /**
         * changes the layout of the ad view to fullscreen or window
         */
        fun onFullScreenChanged(isFullScreen: Boolean) {}

        /**
         * Callback invoked by the ad view when sound toggle button is clicked
         */
        fun onMuteChanged(isMuted: Boolean) {}

        /**
         * Callback invoked by the ad view when preroll state changes
         */
        fun onStateChanged(state: PreRollState) {}
    }

    companion object {
        /**
         * JvmStatic lets Java callers use it as a static method; messages go to the debug log
         * under a fixed tag.
         */
        @JvmStatic
        fun logMessage(message: String) {
            Timber.tag("PrerollAdView").d(message)
        }
    }
}
