package com.cylara.news.player

import com.cylara.news.analytics.AnalyticsUtils
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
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
        fragment.analyticsManager.trackVideoShare(
            AnalyticsUtils.getSponsorName(fragment.viewModel.startVideo),
            fragment.viewModel.startVideo.getTitle() ?: "",
            fragment.viewModel.startVideo.getAnalyticsId() ?: "",
            Template.VIDEOS,
            ContentType.VIDEO
        )
        // The activity is told about the share only if it implements ShareListener; the share
        // intent starts either way.
        if (fragment.activity is ShareListener) {
            (fragment.activity as ShareListener).onShare()
        }
        val videoTitle = fragment.viewModel.videoConfig.title
        // toString turns a null id or author into "null", so a null author can still look up a key
        // in shareUrls.
        val videoId = fragment.viewModel.startVideo.getVideoId().toString()
        val videoAuthor = fragment.viewModel.startVideo.getAuthor().toString()
        // Use the mapped share URL when there is one, else the video id
        val videoShareUrl = fragment.viewModel.shareManager.shareUrls[videoAuthor] ?: videoId
        fragment.startActivity(IntentUtils.createShareIntent(videoTitle, videoShareUrl))
    }
}
