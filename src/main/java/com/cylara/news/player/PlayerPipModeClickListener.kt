/*
 * Handles the PiP button by launching a coroutine in the fragment's lifecycle scope that clears
 * autoplay and then refreshes the video processor.
 */
package com.cylara.news.player

import androidx.lifecycle.lifecycleScope
import com.cylara.news.videoplayer.view.NbcPlayerControlView
import kotlinx.coroutines.launch

/**
 *  Pip mode click listener adapter
 */
class PlayerPipModeClickListener(private val fragment: PlayerFragment) : NbcPlayerControlView.OnPipModeClickListener {
    override fun onPipModeClick() {
        fragment.lifecycleScope.launch {
            fragment.viewModel.run {
                setAutoPlay(null)
                videoProcessor.refresh()
            }
        }
    }
}
