package com.cylara.news.news.live

import android.view.View
import androidx.lifecycle.Observer
import com.cylara.identity.ui.components.ComposableInvoker
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.videoplayer.smil.SmilContent

/**
 * type 0 observes SmilContent for stream-start tracking; any other type observes
 * ApiResult<WatchData> and drives the screen's visibility states.
 */
class WatchFragmentObserver(private val fragment: WatchFragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // A null emission is ignored, so no stream start is tracked until SmilContent is
                // available.
                t?.let {
                    fragment.playerViewModel.trackStreamStart(
                        it as SmilContent,
                        fragment.watchViewModel.currentVideo,
                        autoPlay = false,
                        isTopDock = false,
                        template = Template.FAST,
                        playType = ContinuousPlay.FIRST_PLAY,
                        contentType = ContentType.FAST
                    )
                }
            }

            else -> {
                val binding = fragment.binding
                when (t) {
                    is ApiResult.Loading -> {
                        binding.loading.indicator.show()
                        binding.errorView.visibility = View.GONE
                        binding.composeView.visibility = View.GONE
                    }

                    is ApiResult.Success<*> -> {
                        binding.errorView.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.composeView.visibility = View.VISIBLE
                        binding.loading.indicator.hide()
                        val dataResponse = t.data as WatchData
                        // data!! throws if a Success carries WatchData with null data.
                        val items = dataResponse.data!!.items
                        // Only the first item with kind VIDEO is used; if it is not a Video
                        // instance, playback is skipped but the compose content is still set.
                        val section: NewsFeedItem? =
                            items.find { it?.kind == Kind.VIDEO }
                        if (section is Video) {
                            fragment.playerViewModel.startPlayback(section)
                            fragment.watchViewModel.currentVideo = section
                            // metaId must be set before playVideo, which receives it.
                            fragment.watchViewModel.metaId = dataResponse.data?.meta?.url
                            fragment.playVideo(section, fragment.watchViewModel.metaId)
                        }
                        val fastSection =
                            items.find { it?.kind == Kind.FAST_AVAILABLE_ON }

                        // setContent replaces any earlier composition, so repeated Success
                        // emissions rebuild the list instead of stacking it.
                        fragment.binding.composeView.setContent {
                            ComposableInvoker(fragment = fragment, section = section, items = items, fastSection = fastSection)
                        }
                    }

                    is ApiResult.Error -> {
                        binding.errorView.visibility = View.VISIBLE
                        binding.contentLayout.visibility = View.GONE
                        binding.composeView.visibility = View.GONE
                        binding.loading.indicator.hide()
                    }

                    else -> {
                        binding.loading.indicator.hide()
                    }
                }

            }
        }

    }
}
