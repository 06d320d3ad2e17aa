/*
 * Reacts to LiveData emissions for the watch screen, and the constructor's type picks the role.
 * Type 0 reports a stream start for SMIL content against the current video. Any other type drives
 * the page from an ApiResult. A successful page toggles the views, starts playback of its first
 * VIDEO item, and records that item and the page meta URL on the watch view model before composing
 * WatchContent. WatchContent shows the player, the FAST guide from the live view model's schedule,
 * the stream description and the available-on logos. On each composition it writes the current
 * guide item back to the watch view model.
 */
package com.cylara.news.news.live

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.model.room.DefaultFastGuideItemModel
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Text
import com.cylara.news.network.model.Video
import com.cylara.news.network.model.config.WatchData
import com.cylara.news.ui.compose.AvailableOnSection
import com.cylara.news.ui.compose.FastGuideList
import com.cylara.news.ui.compose.StreamDescription
import com.cylara.news.ui.compose.theme.NBCULTheme
import com.cylara.news.utils.MarketUtils
import com.cylara.news.videoplayer.smil.SmilContent

/**
 * One observer class serves two LiveData sources, so each source must emit what its type expects:
 * SmilContent for type 0, and otherwise ApiResult values wrapping WatchData on success, as the
 * casts below assume.
 */
class WatchFragmentObserver(private val fragment: WatchFragment, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Null emissions are ignored, so no stream start is tracked for them.
                t?.let {
                    // The start is reported as a first, non-autoplayed FAST play outside the top
                    // dock, paired with whatever video the watch view model holds at that moment,
                    // which may still be null.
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
                        // The content layout keeps its current visibility here; only the compose
                        // area and error view are hidden.
                        binding.loading.indicator.show()
                        binding.errorView.visibility = View.GONE
                        binding.composeView.visibility = View.GONE
                    }

                    is ApiResult.Success<*> -> {
                        binding.errorView.visibility = View.GONE
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.composeView.visibility = View.VISIBLE
                        binding.loading.indicator.hide()
                        // The payload must be WatchData with non-null data, or the cast or the
                        // non-null assertion throws.
                        val dataResponse = t.data as WatchData
                        val items = dataResponse.data!!.items
                        // Only the first VIDEO item is considered; if it is not a Video, playback
                        // is not started and currentVideo keeps its previous value.
                        val section: NewsFeedItem? =
                            items.find { it?.kind == Kind.VIDEO }
                        if (section is Video) {
                            fragment.playerViewModel.initVideo(section)
                            fragment.watchViewModel.currentVideo = section
                            // metaId is stored before playVideo, which then reads it back from the
                            // view model.
                            fragment.watchViewModel.metaId = dataResponse.data?.meta?.url
                            fragment.playVideo(section, fragment.watchViewModel.metaId)
                        }
                        val fastSection =
                            items.find { it?.kind == Kind.FAST_AVAILABLE_ON }

                        // setContent replaces any earlier composition, so each success rebuilds
                        // the screen from the new items.
                        fragment.binding.composeView.setContent {
                            // The market is read on every recomposition, not captured here.
                            NBCULTheme(darkTheme = true, isRsnMarket = MarketUtils.isRsnMarket()) {
                                WatchContent(fragment, items, fastSection)
                            }
                        }
                    }

                    is ApiResult.Error -> {
                        binding.errorView.visibility = View.VISIBLE
                        binding.contentLayout.visibility = View.GONE
                        binding.composeView.visibility = View.GONE
                        binding.loading.indicator.hide()
                    }

                    else -> {
                        // Any other emission, including null, only hides the spinner and leaves
                        // the views as they were.
                        binding.loading.indicator.hide()
                    }
                }

            }
        }

    }
}

/**
 * The watch screen below the player: the FAST guide (or its placeholder while the schedule is not
 * loaded), the stream description from the page's first HEADER and TEXT items, and the "available
 * on" logos when the page has a FAST_AVAILABLE_ON item.
 */
@Composable
private fun WatchContent(
    fragment: WatchFragment,
    items: List<NewsFeedItem?>,
    fastSection: NewsFeedItem?
) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The player view is drawn first, at the top of the scrolling column above the guide.
        fragment.renderPlayerView()
        // Starts from Loading until the schedule's first emission.
        val state by fragment.liveViewModel.scheduleState.collectAsStateWithLifecycle(
            initialValue = ApiResult.Loading
        )
        val currentFastGuide: DefaultFastGuideItemModel? = if (state is ApiResult.Success) {
            val fastGuideItems = state.getDataOrNull().orEmpty()
            // An empty schedule renders nothing and leaves no current guide.
            if (fastGuideItems.isNotEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                FastGuideList(fastGuideItems)
                // Guide analytics fire only while a stream is being tracked, and they report the
                // first item, which the non-empty check guarantees.
                if (fragment.watchViewModel.currentVideo != null) {
                    // These run during composition, so the events are sent again on each
                    // recomposition while the guide is non-empty and a video is set.
                    fragment.analyticsManager.trackTemplateView(Template.FAST)
                    fragment.analyticsManager.trackFastGuideItem(fastGuideItems[0])
                }
                Spacer(modifier = Modifier.height(30.dp))
                // The first schedule item becomes the current guide item.
                fastGuideItems.firstOrNull()
            } else {
                null
            }
        } else {
            // Loading and error both show the placeholder with the loaded guide's spacing.
            Spacer(modifier = Modifier.height(2.dp))
            fragment.FastGuidePlaceholder()
            Spacer(modifier = Modifier.height(30.dp))
            null
        }
        // Updated on every composition, so a placeholder pass clears the previous guide.
        fragment.watchViewModel.fastGuideItem = currentFastGuide

        // Either may be null if absent or of another class.
        val header = items.firstOrNull { it?.kind == Kind.HEADER } as? Header
        val text = items.firstOrNull { it?.kind == Kind.TEXT } as? Text
        StreamDescription(header, text)
        // Logos appear only when the FAST_AVAILABLE_ON item really is a FastAvailableOn, and
        // tablets get the wide layout.
        val availableOn = fastSection as? FastAvailableOn
        if (availableOn != null) {
            AvailableOnSection(availableOn, isWide = fragment.isTablet())
        }
    }
}
