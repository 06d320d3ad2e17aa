package com.cylara.news.news.live

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.home.databinding.FragmentWatchBinding
import com.cylara.news.network.model.Video
import com.cylara.news.player.PlayerFragment
import com.cylara.news.player.PlayerFragmentViewModel
import com.cylara.news.player.PlayerView
import com.cylara.news.ui.compose.cardHeight
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The watch tab: the live stream at the top (a PlayerFragment hosted in Compose) and the FAST
 * channel guide below, built from the watch page of WatchViewModel. WatchFragmentObserver turns
 * the page's loading state into the loading, error and content views.
 */
@AndroidEntryPoint
class WatchFragment : Hilt_WatchFragment<FragmentWatchBinding>(FragmentWatchBinding::inflate) {

    val watchViewModel by viewModels<WatchViewModel>()

    val playerViewModel by viewModels<PlayerFragmentViewModel>()

    /**
     * The FAST channel schedule shown in the guide.
     */
    val liveViewModel by viewModels<LiveViewModel>()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The player of the live stream; made for the first video and kept for later ones, which it
     * plays in place.
     */
    private var playerFragment: PlayerFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrying from the error view loads the page again.
        binding.errorView.setListener { refreshWatchData() }
        watchViewModel.watchPage.observe(viewLifecycleOwner, WatchFragmentObserver(this, 1))
        // Only when nothing is loaded yet. The view model keeps the page across view recreation,
        // so coming back to the tab does not fetch again.
        if (watchViewModel.watchPage.value == null) {
            refreshWatchData()
        }
    }

    override fun onDestroyView() {
        // The player belonged to the old view; the next view makes a new one for its first video.
        playerFragment = null
        super.onDestroyView()
    }

    /**
     * Loads the watch page again (first load, retry, pull from the guide).
     */
    fun refreshWatchData() {
        watchViewModel.getWatchPage()
    }

    /**
     * Plays [video] in the live player; [metaId] is the page meta the stream is reported under.
     */
    fun playVideo(video: Video, metaId: String?) {
        // Set before playing because renderPlayerView passes this meta to the player view.
        watchViewModel.metaId = metaId
        val player = playerFragment
        if (player == null) {
            // The first video only creates the fragment; renderPlayerView shows it once it exists.
            playerFragment = PlayerFragment.newInstance(video)
        } else if (player.isAdded) {
            player.playVideo(video)
        }
    }

    /**
     * The live player; nothing is shown until a video has been picked.
     */
    @Composable
    fun renderPlayerView() {
        // Nothing is composed while no player exists.
        val player = playerFragment ?: return
        PlayerView(childFragmentManager, viewLifecycleOwner, player, watchViewModel.metaId)
    }

    /**
     * Stands in for the guide while the schedule is loading or failed: a band the height of a
     * guide card.
     */
    @Composable
    fun FastGuidePlaceholder() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(cardHeight.dp)
                .background(colorResource(id = R.color.grey8))
        )
    }
}
