/*
 * Turns a LoadVideo request into a player state and holds the player settings shared by the player
 * fragment and the picture-in-picture window. loadVideoForPlaying takes the playable content from
 * the event, or downloads a SMIL document, or rewrites an m3u8 URL's query with ad-targeting
 * values, then hands it to loadVideoState on the main thread. Failures come back as an ErrorState
 * and are not thrown. Play, volume, caption and picture-in-picture commands are launched on one
 * internal scope and run through eventFlow or action functions imported from this package. Mute
 * and volume defaults come from the served config, which is read once it arrives.
 */
package com.cylara.news.player.repository

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.webkit.URLUtil
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.util.EventLogger
import com.cylara.news.PreferenceStorage
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.auth.AuthRepository
import com.cylara.news.core.other.UrlHelper
import com.cylara.news.network.IpAddressMonitor
import com.cylara.news.network.model.Video
import com.cylara.news.player.FwConfigProvider
import com.cylara.news.player.PlayerFragmentViewModel
import com.cylara.news.player.VideoPlayerStateDelegate
import com.cylara.news.player.analytics.startMonitoring
import com.cylara.news.player.event.VideoPlayerEvent
import com.cylara.news.player.event.LoadVideo
import com.cylara.news.player.state.AdRollState
import com.cylara.news.player.state.ErrorState
import com.cylara.news.player.state.Inactive
import com.cylara.news.player.state.Loading
import com.cylara.news.player.state.Launching
import com.cylara.news.player.state.Uninitialized
import com.cylara.news.player.state.VideoPlayerState
import com.cylara.news.player.state.VideoState
import com.cylara.news.utils.ExoPlayerWrapper
import com.cylara.news.utils.MarketUtils
import com.cylara.news.videoplayer.VideoConfig
import com.cylara.news.videoplayer.ads.FwConfig
import com.cylara.news.videoplayer.smil.SmilContent
import com.cylara.news.videoplayer.smil.downloader.SmilDownloader
import com.veldato.nbcots.nbcwashington.android.R
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import java.net.URI
import java.net.URLEncoder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import com.cylara.news.player.repository.emitStartPictureInPicture as startPictureInPictureAction
import com.cylara.news.player.repository.emitToggleClosedCaptions as toggleClosedCaptionsAction
import com.cylara.news.player.repository.emitVolumeState as setVolumeStateAction
import com.cylara.news.player.repository.endPictureInPicture as endPictureInPictureAction
import com.cylara.news.player.repository.endVideo as endVideoAction
import com.cylara.news.player.repository.onAdComplete as adCompleteAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import timber.log.Timber

/**
 * One instance serves the whole app, so its fields describe whichever video was loaded last,
 * whether it plays in the fragment or in the PiP window.
 */
@Singleton
class VideoProcessorRepository @Inject constructor(
    internal val configUtils: ConfigUtils,
    @ApplicationContext internal val appContext: Context,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsManager: AnalyticsManager,
    private val authRepository: AuthRepository,
    private val urlHelper: UrlHelper,
    private val ipAddressMonitor: IpAddressMonitor

) : VideoPlayerStateDelegate {

    /**
     * The last video passed to loadVideoForPlaying. Its mediaUrl is compared with each new request
     * to detect a repeat.
     */
    internal var video: Video? = null
    internal var smilContent: SmilContent? = null
    internal var viewModel: PlayerFragmentViewModel? = null
    internal var isAdPlaying: Boolean = false
    internal var isInPictureInPicture: Boolean = false
    /** Whether the player's fragment has been resumed. */
    internal var resumed: Boolean = false
    /** Whether a detail screen's player is in use. */
    internal var playbackActive: Boolean = false
    internal var lastVolume: Float = 0f
    private var pictureInPictureState: Boolean? = null
    internal val eventLogger = EventLogger()
    /**
     * NaN means no default volume has been applied yet. initialSetup always overwrites it, while
     * refreshMuteState fills it only while it is still NaN.
     */
    internal var volume: Float = Float.NaN
    /**
     * This has no initializer; the init block assigns it before anything can read it.
     */
    internal var muted: Boolean
    internal var exoPlayerWrapper = ExoPlayerWrapper()


    /**
     * No dispatcher is given, so launches run on Dispatchers.Default. This Job is also the parent
     * that startMonitoring receives. Because it is a plain Job, a failing child cancels it, and
     * later launches on the scope then do not run.
     */
    private val scope = CoroutineScope(Job())
    /**
     * It has a replay of 1 and one extra buffer slot, and DROP_OLDEST replaces the oldest item
     * when full. So tryEmit never fails, and a collector that starts late still receives the most
     * recent event.
     */
    internal val eventFlow = MutableSharedFlow<Any>(1, 1, BufferOverflow.DROP_OLDEST)

    private var isFirstLoad: Boolean = true
    internal var autoPlayEnabled: Boolean = configUtils.isMutedDefault()
    /**
     * Starts as Uninitialized with an Inactive PiP state. loadVideoForPlaying emits Loading here,
     * but it returns its final state to the caller instead of emitting it.
     */
    internal val _stateFlow = MutableStateFlow<VideoPlayerState>(Uninitialized(Inactive(0)))
    /**
     * Passes every state that is emitted to trackPlayerState. catch logs any upstream error, after
     * which this flow completes and emits no more states.
     */
    internal val stateFlow: Flow<VideoPlayerState> = _stateFlow
        .onEach { state ->
            trackPlayerState(state)
        }
        .catch { error ->
            logPlayerStateError(error)
        }


    init {

        // This is the mute default available at construction. It is replaced once the served
        // config arrives.
        muted = autoPlayEnabled

        // Waits on a background thread for the first non-null configuration, then reapplies the
        // mute and volume defaults from it.
        scope.launch(Dispatchers.Default) {
            // The mute default is the served config's, which may come after the repository is made.
            configUtils.configurations.first { it != null }
            initialSetup()
        }
    }


    /**
     * True when the visitor's consent status for the sale-of-data group is 0 (opted out), the same
     * test that sets VideoConfig.isSecure.
     */
    private fun isDoNotSellAuth(): Boolean =
        OTPublishersHeadlessSDK(appContext).getConsentStatusForGroupId("SPD_BG") == 0

    /**
     * Uses form encoding, so spaces become "+". For example, "a b/c" becomes "a+b%2Fc".
     */
    private fun urlEncode(value: String): String {
        return URLEncoder.encode(value, "UTF-8")
    }

    /**
     * Returns null for a repeat of the playing video, an ErrorState when no content can be found
     * or loading fails, and otherwise the state built by loadVideoState.
     */
    suspend fun loadVideoForPlaying(event: LoadVideo): VideoPlayerState? {

        // A request counts as new when its mediaUrl differs from the current one or no player
        // exists yet. Only a new request shows Loading.
        if ((video?.mediaUrl != event.video.mediaUrl || exoPlayerWrapper.player == null)) {
            _stateFlow.emit(Loading)
        } else {
            // skip duplicate request
            if (_stateFlow.first() is VideoState) {
                Timber.d("fjf returning null duplicate vid request")
                return null
            }
        }

        // Monitoring starts under the scope's Job, so it stops if that Job is cancelled.
        video = event.video
        event.video?.let {
            startMonitoring(
                scope.coroutineContext[Job],
                it,
                analyticsManager,
                eventFlow,
                ::isDoNotSellAuth
            )
        }

        // A status of 0 for this group marks the request as secure. That choice later selects the
        // ad profile and the us_privacy value.
        val gdprStatus = OTPublishersHeadlessSDK(appContext).getConsentStatusForGroupId("SPD_BG")

        val videoConfig = VideoConfig(
            videoId = event.video.id?.toString(),
            networkObjectId = event.video.networkObjectID,
            title = event.video.title ?: "",
            publishedDate = event.video.publishedDate?.date ?: "",
            isLive = event.video.liveStream ?: false,
            slug = event.video.primaryCategory?.slug ?: "",
            url = event.video.smil ?: "",
            isTablet = MarketUtils.isTablet(),
            isSecure = gdprStatus == 0,
            contentPath = event.video.path ?: "",
            m3u8Url = event.video.m3u8Url
        )

        val playerConfig = event.config

        // Content supplied with the event skips the network entirely. Only the lookup in
        // getSmilContent is guarded by this catch.
        val smilContent = event.smilContent ?: try {
            getSmilContent(
                videoConfig,
                event.playerSize,
                playerConfig?.appVersionName ?: "",
                playerConfig?.sitePage,
                event.nielsenAppId
            )
        } catch (error: Throwable) {
            // Waits 500 ms before returning the error, which carries over the current player and
            // PiP state.
            _stateFlow.value.run {
                delay(500L)
                return ErrorState(exoPlayer = exoPlayer, pipState = pipState)
            }

        }

        // Null means the SMIL response was unsuccessful, or neither URL was usable.
        if (smilContent == null) {
            _stateFlow.value.apply {
                Timber.d("emit exception, silent fail fjf")
                return ErrorState(exoPlayer = exoPlayer, pipState = pipState)
            }
        } else {
            // Saved before loadVideoState runs, so the repository already holds the content while
            // the state is being built.
            this@VideoProcessorRepository.smilContent = smilContent
            try {
                // loadVideoState runs on the main thread. Any exception it throws becomes an
                // ErrorState for the caller.
                return withContext(Dispatchers.Main) {
                    loadVideoState(event, playerConfig, videoConfig, smilContent)
                }
            } catch (error: Throwable) {
                _stateFlow.value.apply {
                    Timber.e(error, "emit exception fjf")
                    return ErrorState(exoPlayer = exoPlayer, pipState = pipState)

                }
            }
        }
    }

    /**
     * Emits Unit so a collector of eventFlow reacts to the config arriving. It then derives the
     * defaults: a muted default means volume 0, otherwise 0.9.
     */
    private fun initialSetup() {
        eventFlow.tryEmit(Unit)
        autoPlayEnabled = configUtils.isMutedDefault()
        muted = autoPlayEnabled
        volume = if (autoPlayEnabled) 0f else 0.9f
    }


    private var eventsJob: Job? = null

    /**
     * Starts handling the events of [eventFlow]; a call while the handling runs does nothing.
     */
    fun init() {
        // eventsJob stays active while collectEvents runs. Once it ends or is cancelled, the next
        // init() call starts a new collection.
        if (eventsJob?.isActive == true) return
        eventsJob = scope.launch { collectEvents() }
    }

    fun refreshMuteState() {
        // muted is always refreshed from the config. autoPlayEnabled and volume change only before
        // any volume has been set. For example, while volume is NaN with a muted default, volume
        // becomes 0; once volume holds 0.9, it stays 0.9.
        muted = configUtils.isMutedDefault()
        if (volume.isNaN()) {
            autoPlayEnabled = configUtils.isMutedDefault()
            volume = if (muted) 0f else 0.9f
        }
    }

    fun prepareForVideo() {
        scope.launch { PrepareForVideoAction(eventFlow).prepareForVideo() }
    }

    fun adComplete(state: AdRollState) {
        scope.launch { adCompleteAction(state) }
    }

    fun startPictureInPicture() {
        pictureInPictureState = null
        scope.launch { startPictureInPictureAction() }
    }

    fun endPictureInPicture(isFullscreen: Boolean) {
        pictureInPictureState = isFullscreen
        scope.launch { endPictureInPictureAction(isFullscreen) }
    }

    /**
     * The player's picture-in-picture button: the fragment's video moves to PIPActivity, which
     * loads it while the state is Launching and plays it in the PiP window. The player stays the
     * fragment's, so the fragment neither pauses nor releases it meanwhile.
     */
    fun refresh() {
        // Does nothing when the view model has no pending load. Otherwise it marks PiP as in use
        // and clears the stored end result.
        val load = viewModel?.loadVideo ?: return
        isInPictureInPicture = true
        startPictureInPicture()
        // PIPActivity starts only after some state reports a Launching pipState. If none ever
        // comes, this coroutine keeps waiting and the activity is not started.
        scope.launch(Dispatchers.Main) {
            _stateFlow.first { it.pipState is Launching }
            // The activity is started from the application context, which Android allows only
            // together with FLAG_ACTIVITY_NEW_TASK.
            appContext.startActivity(
                Intent().setComponent(ComponentName(appContext, "com.cylara.news.PIPActivity"))
                    .putExtra("arg_loadvideo", load)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * The PiP window left the screen: [closed] when it was dismissed (the video ends), false
     * when it was expanded back to the app.
     */
    fun setPipActive(closed: Boolean) = endPictureInPicture(closed)

    /** Whether the app stays in the background after the window left: only after a dismissal. */
    val pipDisabled: Boolean
        get() = pictureInPictureState == true

    /** Whether the PiP window's player plays; its play and pause actions set it. */
    internal var controlState: Boolean = true

    fun updateControlState(playing: Boolean) {
        controlState = playing
    }

    /** Whether the PiP window's video plays by itself: it shows pause then, play otherwise. */
    val autoStart: Boolean
        get() = controlState

    /** Hands the PiP window's player to the repository, which plays its videos in it. */
    fun attachPlayer(player: ExoPlayer?) {
        // A null argument leaves the current player in place.
        player?.let { exoPlayerWrapper.player = it }
    }

    fun pause() {
        exoPlayerWrapper.player?.pause()
    }

    /** Whether the PiP window's player fills the window. */
    internal var isFullScreen: Boolean = false

    fun onFullScreenChanged(fullScreen: Boolean) {
        // This only logs. It does not change isFullScreen.
        Timber.d("PiP player full screen: $fullScreen")
    }

    fun pausePictureInPicture() {
        scope.launch { PausePictureInPictureAction(eventFlow).pausePictureInPicture() }
    }

    fun playVideo(playOnly: Boolean) {
        scope.launch { PlayVideoAction(eventFlow).playVideo(playOnly) }
    }

    fun endVideo(player: ExoPlayer) {
        scope.launch { endVideoAction(player) }
    }

    fun toggleClosedCaptions() {
        scope.launch { toggleClosedCaptionsAction() }

    }

    fun setVolumeState(mute: Boolean, fullscreen: Boolean) {
        scope.launch { setVolumeStateAction(mute, fullscreen) }
    }

    /**
     * The SMIL URL takes priority over the m3u8 URL, and each must be http or https to be used.
     * When neither qualifies, the IDs and URLs are logged and null is returned.
     */
    private suspend fun getSmilContent(
        videoConfig: VideoConfig,
        playerSize: Point,
        appVersionName: String,
        sitePage: String?,
        nielsenAppId: String?
    ): SmilContent? {
        val cfgUrl = videoConfig.url
        //try smil content
        if (cfgUrl.isNotEmpty() && (URLUtil.isHttpUrl(cfgUrl) || URLUtil.isHttpsUrl(cfgUrl))) {
            val request = Request.Builder()
                .url(cfgUrl)
                .build()

            // execute() blocks the calling thread until the response arrives. use closes the
            // response, and a non-successful status yields null.
            return SmilDownloader.okHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    response.body?.let { SmilDownloader.parse(it) }
                } else {
                    null
                }
            }

        }
        // try m3u8
        else if (videoConfig.m3u8Url != null) {
            val m3u8Url = videoConfig.m3u8Url

            // An m3u8 URL becomes the source of a single video entry. Its query parameters are
            // rewritten with the ad values from getReplacementsMap.
            if (URLUtil.isHttpUrl(m3u8Url) || URLUtil.isHttpsUrl(m3u8Url)) {
                val replacementMap = getReplacementsMap(
                    playerSize,
                    appVersionName,
                    sitePage,
                    videoConfig.isSecure,
                    nielsenAppId
                )
                return SmilContent().apply {
                    val video = com.cylara.news.videoplayer.smil.Video()
                    video.src = run {
                        var params: String? = null
                        // URI.query returns the decoded query, so values are rebuilt from decoded
                        // text. When the URL has no query, it is used unchanged.
                        val encodedUrl = URI(m3u8Url)
                        encodedUrl.query?.also {
                            val replaced = StringBuilder()
                            // Each parameter is split on "=", and only the first two pieces are
                            // kept. A key present in the map takes the map's value, unless that
                            // value is null. For example, "ads.nw=old&x=1" becomes
                            // "ads.nw=<networkId>&x=1". Likewise, "a=b=c" becomes "a=b", and a
                            // bare "a" becomes "a=".
                            it.split("&").forEach { param ->
                                val eqSplit = param.split("=")
                                val key = eqSplit[0]
                                val value =
                                    eqSplit.getOrElse(1) { "" }
                                val newValue = replacementMap[key] ?: value
                                if (replaced.isNotEmpty()) replaced.append("&")

                                // ads.flag is never replaced from the map. Its own value is
                                // form-encoded instead.
                                val newParam =
                                    if (key == "ads.flag") {
                                        "$key=${urlEncode(value)}"
                                    } else {
                                        "$key=$newValue"
                                    }
                                replaced.append(newParam)
                            }
                            params = replaced.toString()
                        }
                        // Uses the five-argument URI constructor, which quotes any characters that
                        // are illegal in each part.
                        params?.let {
                            URI(
                                encodedUrl.scheme,
                                encodedUrl.authority,
                                encodedUrl.path,
                                params,
                                encodedUrl.fragment
                            ).toString()
                        } ?: m3u8Url
                    }
                    this.video = video
                }
            } else {
                Timber.d(
                    "Network Object Id - %s, Smil Url - %s, M3U8 Url - %s",
                    videoConfig.networkObjectId,
                    cfgUrl,
                    videoConfig.m3u8Url
                )
                return null
            }
        } else {

            Timber.d(
                "Network Object Id - %s, Smil Url - %s, M3U8 Url - %s",
                videoConfig.networkObjectId,
                cfgUrl,
                videoConfig.m3u8Url
            )
            return null
        }
    }


    private suspend fun getReplacementsMap(
        playerSize: Point,
        appVersionName: String,
        sitePage: String?,
        secure: Boolean,
        nielsenAppId: String?
    ): Map<String, String?> {
        // The monitor is given the helper's current IP value. The result becomes ads.vip.
        val ipAddress = ipAddressMonitor.getIpAddress(urlHelper.ipAddress.value)
        val appStoreUrl = "https://play.google.com/store/apps/details?id=${appContext.packageName}"
        val regulatoryConsentStatus = OTPublishersHeadlessSDK(appContext).getConsentStatusForGroupId("SPD_BG")
        // Chooses between two fixed privacy strings, using the same consent test as isSecure.
        val usPrivacy = if (regulatoryConsentStatus == 0) "1YYN" else "1YNN"
        val deviceType = if (MarketUtils.isTablet()) "5-tablet" else "4-phone"

        // The advertising info is read on the IO dispatcher.
        val advertisingInfo = withContext(Dispatchers.IO) {
            appContext.getAdvertisingInfo()
        }

        val fwConfig = getFwConfig()
        val config = configUtils.getConfigResponse().configurations

        // toMap keeps the last value for a duplicate key. Some values are encoded here and not
        // re-encoded later, such as the app store URL, which is encoded twice. Nullable entries
        // such as the Nielsen ID fall back to the URL's own value when null.
        val params = listOf(
            "ads.appName" to configUtils.getAppName(),
            "ads.appVersion" to appVersionName,
            "ads.playerVersion" to "1.8.0",
            "ads.xumo_ifaType" to if (!advertisingInfo.isLimited) "google_advertising_id:" else "",
            "ads.xumo_ifa" to advertisingInfo.advertisingId,
            "ads._fw_app_bundle" to appContext.packageName,
            "ads._fw_atts" to "",
            "ads._fw_app_store_url" to urlEncode(urlEncode(appStoreUrl)),
            "ads._fw_devicetype" to deviceType,
            "ads._fw_deviceMake" to Build.MANUFACTURER,
            "ads._fw_device_model" to Build.MODEL,
            "ads._fw_is_lat" to if (advertisingInfo.isLimited) "1" else "0",
            "ads._fw_player_width" to playerSize.x.toString(),
            "ads._fw_player_height" to playerSize.y.toString(),
            "ads._fw_site_page" to urlEncode(sitePage ?: ""),
            "ads._fw_us_privacy" to usPrivacy,
            "ads._fw_h_user_agent" to urlEncode(Util.getUserAgent(appContext, configUtils.getAppName())),
            "ads.prof" to urlEncode(fwConfig.getProfile(secure, true)),
            "ads.nw" to fwConfig.networkId.toString(),
            "ads.csid" to (config?.advertising?.fastCSID ?: ""),
            "ads.afid" to (config?.advertising?.fastAFID ?: ""),
            "ads.sfid" to (config?.advertising?.fastSFID ?: ""),
            "ads._fw_nielsen_app_id" to nielsenAppId,
            "ads.vcid" to authRepository.getMParticleId(),
            "ads.gpp_sid" to (preferenceStorage.gppSectionIds() ?: ""),
            "ads.gpp" to (preferenceStorage.gppString() ?: ""),
            "ads.vip" to ipAddress
        ).toMap()

        return params
    }

    /**
     * Chooses DEV or PROD from the stored preference and returns the config for that environment.
     */
    internal fun getFwConfig(): FwConfig {

        // Saves the config being used so that we're not constantly
        // creating a new one each time this was used.
        val env =
            if (preferenceStorage.isDevAdServer()) FwConfigProvider.FwEnvironment.DEV else FwConfigProvider.FwEnvironment.PROD
        val assetFallbackId = configUtils.getAdvertising()?.assetFallbackId.orEmpty()

        // getOrPut builds each environment's config only once. Later calls reuse it, even if the
        // fallback ID or GPP values have changed since then.
        return FwConfigProvider.fwConfigs.getOrPut(env) {
            when (env) {
                FwConfigProvider.FwEnvironment.DEV -> FwConfig(
                    171224,
                    74605864,
                    appContext.getString(R.string.freewheel_server_url),
                    assetFallbackId,
                    preferenceStorage.gppString(),
                    preferenceStorage.gppSectionIds()
                )
                FwConfigProvider.FwEnvironment.PROD -> FwConfig(
                    169843,
                    75666164,
                    appContext.getString(R.string.freewheel_server_url),
                    assetFallbackId,
                    preferenceStorage.gppString(),
                    preferenceStorage.gppSectionIds()
                )
            }
        }
    }


    companion object {
        var exoPlayer: ExoPlayer? = null
    }
}
