/*
 * Helpers for the player views: detaching a player from a PlayerView, building a canvas-rendered
 * subtitle view, and forwarding ad roll volume and play state to the preroll ad view.
 */
package com.cylara.news.player

import android.content.Context
import android.util.TypedValue

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView

import com.cylara.news.player.state.AdRollState
import com.cylara.news.videoplayer.ads.NbcPrerollAdView

fun (PlayerView).onSetPlayer(exoPlayer: ExoPlayer?){
    // Only detaches the attached player when no new player is given
    if (exoPlayer == null) {
        // A null player maps to 0, so the assignment, which sets null, runs only while an attached
        // player has a non-zero hash.
        val currentHash = player?.hashCode() ?: 0
        if (currentHash != 0) {
            player = exoPlayer
        }
    }
}

fun createSubtitleView(context: Context, player: Player): SubtitleView {
    val view = SubtitleView(context, null)
    view.setViewType(
        SubtitleView.VIEW_TYPE_CANVAS
    )
    view.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

    val cues = player.currentCues.cues
    // Seeds the view with the cues already active, so their text shows without waiting for the
    // next cue update.
    if (cues.isNotEmpty()) {
        view.setCues(cues.toList())
    }
    player.W(player.y().a().b(3).f().k(3, false).a())
    return view
}

fun (NbcPrerollAdView).onAdVolume(adRollState: AdRollState){
    setAdVolume(adRollState.videoState.volume)
}

fun (NbcPrerollAdView).onPlayPause(adRollState: AdRollState){
    if(!adRollState.play) {
        pause()
    } else {
        resume()
    }
}
