/*
 * Extension callbacks on PlayerFragment for observed data. The SMIL handler acts only when content
 * arrives while the video processor still holds none. If that content has no video source, it
 * hides the player and shows a stream-unavailable message, and unless analytics are disabled it
 * tracks that text as a screen name.
 */
package com.cylara.news.player

import androidx.core.view.isVisible

import com.cylara.news.model.room.Location
import com.cylara.news.shared.databinding.FragmentPlayerBinding
import com.cylara.news.videoplayer.smil.SmilContent

import com.veldato.nbcots.nbcwashington.android.R

fun PlayerFragment.onSmilContentUpdated(content: SmilContent?) {
    if(viewModel.videoProcessor.smilContent == null && content != null) {
        val videoUrl = content.video?.src
        if(videoUrl.isNullOrEmpty()) {
            (binding as FragmentPlayerBinding).playerView.isVisible = false
            (binding as FragmentPlayerBinding).errorText.text =
                getString(R.string.live_stream_not_available)

            if (playerConfig?.disableAnalytics != true) {
                analyticsManager.trackScreenName("0000-" + (binding as FragmentPlayerBinding).errorText.text)
            }
        }
    }
}

fun PlayerFragment.onLocationAvailable(location: Location?) { this.location = location }
