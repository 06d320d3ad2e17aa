package com.cylara.news.player

import com.cylara.news.utils.IntentUtils
import com.cylara.news.videoplayer.view.NbcPlayerControlView

/**
 * NbcPlayerControlView share button click listener adapter.
 *
 * Responses for user clicks in NbcPlayerControlView.
 *
 */
class PlayerShareClickListener(private val fragment: PlayerFragment) :
    NbcPlayerControlView.OnShareButtonClickListener {
    override fun onShareButtonClick() {
        fragment.analyticsManager.trackShare(fragment.viewModel.startVideo.title ?: "")
        // The activity is told about the share only if it implements ShareListener; the share
        // intent starts either way.
        if (fragment.activity is ShareListener) {
            (fragment.activity as ShareListener).onShare()
        }
        val videoTitle = fragment.viewModel.videoConfig.title
        // toString turns a null id or object id into "null", so a null one can still look up a key
        // in the share links.
        val videoId = fragment.viewModel.startVideo.videoID.toString()
        val videoObjectId = fragment.viewModel.startVideo.networkObjectID.toString()
        // Use the share link made for the video when there is one, else the video id
        val videoShareUrl = fragment.viewModel.shareManager.shareMap[videoObjectId] ?: videoId
        fragment.startActivity(IntentUtils.createShareIntent(videoTitle, videoShareUrl))
    }
}
