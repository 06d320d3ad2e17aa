/*
 * Turns control-view full-screen toggles into an analytics click action under the videos template,
 * then asks the fragment to enter or leave full screen.
 */
package com.cylara.news.player

import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.videoplayer.view.NbcPlayerControlView

/**
 * Full screen mode change listener adapter.
 *
 * Responds to full screen mode changes on [NbcPlayerControlView].
 *
 */
class PlayerFullScreenListener(private val fragment: PlayerFragment) :
    NbcPlayerControlView.OnFullScreenModeChangedListener {
    override fun onFullScreenModeChanged(isFullScreen: Boolean) {
        val type = if (isFullScreen) VideoClickType.FULL_SCREEN else VideoClickType.COLLAPSE_SCREEN
        fragment.analyticsManager.trackVideoClickAction(
            fragment.viewModel.startVideo.getAnalyticsId(),
            Template.VIDEOS,
            type
        )
        if (isFullScreen) {
            fragment.enterFullScreen(fragment)
            // Returning here keeps exitFullScreen from running right after entering full screen.
            return
        }
        fragment.exitFullScreen()
    }
}
