/*
 * Builds the playback state for a newly loaded video. It reuses the repository's shared ExoPlayer
 * or creates and stores one. It then builds an HTTP media source from the repository's SMIL video
 * URL and, when a WebVTT stream exists, merges that stream in as a sidecar subtitle. The player is
 * stopped, trimmed and given the new source, and analytics listeners are attached unless the
 * player config disables them. A preroll config, a player wrapper and the current
 * picture-in-picture state are combined into the returned VideoState.
 */
package com.cylara.news.player.repository

import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.BasePlayer
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import com.cylara.news.player.PlayerConfig
import com.cylara.news.player.event.LoadVideo
import com.cylara.news.player.listener.AdobeMediaAnalyticsListener
import com.cylara.news.player.listener.ComscoreAnalyticsListener
import com.cylara.news.player.state.Inactive
import com.cylara.news.player.state.VideoState
import com.cylara.news.utils.ExoPlayerWrapper
import com.cylara.news.videoplayer.VideoConfig
import com.cylara.news.videoplayer.ads.PrerollConfig
import com.cylara.news.videoplayer.smil.SmilContent
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.flow.first

/**
 * The only suspension point is the read of _stateFlow near the end, so every player change is made
 * before the function can suspend.
 */
internal suspend fun VideoProcessorRepository.loadVideoState(
    loadVideo: LoadVideo,
    playerConfig: PlayerConfig?,
    videoConfig: VideoConfig,
    content: SmilContent
): VideoState {
    // Reuse the shared player unless it has been released
    val player = VideoProcessorRepository.exoPlayer?.takeUnless { it.isReleased }
        ?: ExoPlayer.Builder(appContext)
            .setRenderersFactory(ExoRenderersFactory(appContext))
            .build()
            .also {
                // The false argument means the player does not handle audio focus itself.
                it.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                        .setUsage(C.USAGE_UNKNOWN)
                        .build(),
                    false
                )
                // Storing the new player in the companion lets later loads take the reuse branch
                // until this player is released.
                VideoProcessorRepository.exoPlayer = it
            }

    // The SMIL data comes from the repository's smilContent property; when it is null, no subtitle
    // streams are found and the plain media source is used.
    val smil = smilContent
    val mediaItem = MediaItem.Builder().setUri(Uri.parse(smil?.video?.src)).build()
    // The user agent is sent only through the HTTP factory of the main stream, while subtitles
    // load through the DefaultDataSource built below.
    val userAgent = Util.getUserAgent(appContext, configUtils.getAppName())
    val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)
    val mediaSourceFactory = DefaultMediaSourceFactory(httpDataSourceFactory, DefaultExtractorsFactory())
    val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)

    // Only the first WebVTT stream is used as a sidecar subtitle
    val textStreams = smil?.let { smilContent ->
        listOfNotNull(smilContent.textStreams.firstOrNull { it.type == "text/vtt" })
    }
    // Each subtitle gets a one-based id, so the single WebVTT stream becomes "nbc_sidecar/1"; an
    // empty list turns into null, which selects the unmerged branch below.
    val subtitles = textStreams.orEmpty().mapIndexed { index, stream ->
        MediaItem.SubtitleConfiguration.Builder(Uri.parse(stream.src!!))
            .setMimeType(MimeTypes.normalizeMimeType(stream.type.orEmpty()))
            .setLanguage(stream.language)
            .setId("nbc_sidecar/${index + 1}")
            .apply {
                // The default selection flag marks this subtitle track to be chosen without the
                // user picking it.
                if (stream.type == "text/vtt") setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            }
            .build()
    }.takeIf { it.isNotEmpty() }

    // The Boolean half records whether subtitles were merged in, and it is passed to VideoState as
    // its third argument.
    val source: Pair<MediaSource, Boolean> = if (subtitles != null) {
        val sources = mutableListOf(mediaSource)
        val singleSampleFactory = SingleSampleMediaSource.Factory(DefaultDataSource.Factory(appContext))
        // C.TIME_UNSET leaves the subtitle sample's duration unknown.
        subtitles.forEach { sources.add(singleSampleFactory.createMediaSource(it, C.TIME_UNSET)) }
        // The merged source is built from the sources list, which begins with the main source.
        MergingMediaSource(*sources.toTypedArray()) to true
    } else {
        mediaSource to false
    }

    // The eventLogger is removed here and re-added below only when analytics are enabled, so a
    // reused player never holds it twice.
    player.stop()
    player.removeAnalyticsListener(eventLogger)
    val basePlayer: BasePlayer = player as BasePlayer
    // With three items, this removes the items at indices 1 and 2 and keeps the first.
    if (basePlayer.currentTimeline.windowCount > 0) {
        basePlayer.removeMediaItems(1, basePlayer.mediaItemCount)
    }
    // Clearing playWhenReady means the new source waits for a later play event instead of starting
    // by itself.
    player.playWhenReady = false
    player.setMediaSource(source.first)
    // A null player config counts as analytics enabled.
    if (playerConfig == null || !playerConfig.disableAnalytics) {
        player.addAnalyticsListener(eventLogger)
    }

    val loadedVideo = loadVideo.video
    // If the location or its postal code is null, the toString call below produces the text "null"
    // for the preroll config.
    val location = configUtils.configurations.value?.weather?.defaultLocation
    // A video without a sponsor uses the custom fallback id; the preroll timeout and maximum
    // duration default to 5.0 and 15.0 when advertising config is absent.
    val prerollConfig = PrerollConfig(
        loadedVideo.videoID ?: "",
        loadedVideo.title ?: "",
        loadedVideo.length,
        loadedVideo.sponsor == null,
        location?.postalCode.toString(),
        configUtils.getAppName(),
        appContext.packageName,
        loadedVideo.primaryCategory?.name ?: "",
        configUtils.getAdvertising()?.freewheelTimeoutWiFi?.toDouble() ?: 5.0,
        15.0,
        getFwConfig(),
        cellularTimeout = configUtils.getAdvertising()?.freewheelTimeoutCellular?.toDouble() ?: 5.0,
        nielsenAppId = loadVideo.nielsenAppId,
        sensitiveContent = loadedVideo.sensitivity.orEmpty()
    )

    // With no view model, neither the player listener nor the Comscore and Adobe listeners are
    // attached.
    viewModel?.let { model ->
        player.addListener(model)
        if (playerConfig == null || !playerConfig.disableAnalytics) {
            val comscoreC4 = appContext.getString(R.string.comscore_c4)
            val comscoreListener = ComscoreAnalyticsListener(
                model.comScoreManager, player, videoConfig, prerollConfig, comscoreC4
            )
            // The listeners are kept on the model so it holds references to the instances attached
            // to this player.
            model.comscoreListener = comscoreListener
            player.addAnalyticsListener(comscoreListener)
            // This is null whenever playerConfig is null.
            val fastGuideItem = playerConfig?.fastGuide
            val adobeListener = AdobeMediaAnalyticsListener(model.analyticsManager, player, fastGuideItem)
            model.adobeListener = adobeListener
            player.addAnalyticsListener(adobeListener)
        }
    }

    // Muted and volume are read once, so the returned state reflects their values at load time.
    val muted = this.muted
    val currentVolume = volume
    // The video and SMIL content come from repository properties, not from loadVideo or the
    // content parameter.
    val wrapper = ExoPlayerWrapper().apply {
        this.playerConfig = playerConfig
        this.player = player
        this.video = this@loadVideoState.video
        this.smilContent = this@loadVideoState.smilContent
        this.videoConfig = videoConfig
    }
    exoPlayerWrapper = wrapper

    // Keeps the PIP state of the current player state.
    val pipState = _stateFlow.first().pipState
    // The pipState read above is carried over so a new video does not reset picture-in-picture.
    return VideoState(
        muted,
        currentVolume,
        source.second,
        isInPictureInPicture,
        prerollConfig,
        playerConfig,
        videoConfig,
        wrapper,
        pipState,
        true
    )
}
