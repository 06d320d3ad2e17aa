/*
 * Shows a horizontally paged carousel of live game cards and reports swipes to analytics.
 * setLiveGames stores the list, shares it with the pager's adapter and hides the view when the
 * list is empty. Attaching registers the page callback and links the page indicator, while
 * detaching undoes both. The indicator is linked only when there are two or more games.
 */
package com.cylara.news.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.shared.databinding.LayoutLiveGameCardViewBinding
import com.cylara.news.shared.databinding.LiveGameCardItemBinding
import com.cylara.news.ui.model.LiveGamesViewModel
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LiveGameCardView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : ConstraintLayout(context, set, 0) {

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val binding = LayoutLiveGameCardViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The adapter gets this same list instance as its items in refreshContent, so the swipe lookup
     * and the cards index the same games.
     */
    private var liveGames: ArrayList<LiveGamesViewModel> = arrayListOf()

    /**
     * Reset to the pager's current page on every refresh and used only to pick a swipe direction.
     */
    private var lastSelectedPage: Int? = null

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // With no recorded page, the selection is only stored and nothing is tracked.
            lastSelectedPage?.let { lastPos ->
                if (lastPos != position) {
                    // Moving to a lower index counts as a right swipe. Going from page 2 to page 1
                    // gives SWIPE_RIGHT, and from 1 to 2 gives SWIPE_LEFT.
                    val direction = if (lastPos > position)
                        SwipeDirection.SWIPE_RIGHT
                    else
                        SwipeDirection.SWIPE_LEFT

                    analyticsManager.trackLiveEventSwipe(
                        direction = direction,
                        event = liveGames[position].event
                    )

                    // The position is recorded only when the page changed, so reselecting the same
                    // page tracks nothing.
                    lastSelectedPage = position
                }
            } ?: run {
                lastSelectedPage = position
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updatePageIndicator()
        // This is paired with the unregister in onDetachedFromWindow, so repeated attach cycles
        // leave one callback on the pager.
        binding.liveGameViewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.apply {
            pageIndicator.attachViewPager(null)
            liveGameViewPager.unregisterOnPageChangeCallback(pageChangeListener)
        }
    }

    private fun updatePageIndicator() {
        binding.apply {
            // The pager is passed only while the indicator is visible. A hidden indicator gets
            // null and stays unlinked.
            if (liveGameViewPager.adapter != null) {
                pageIndicator.attachViewPager(
                    viewPager = if (pageIndicator.isVisible) liveGameViewPager else null
                )
            }
        }
    }

    fun setLiveGames(liveGames: ArrayList<LiveGamesViewModel>) {
        this.liveGames = liveGames
        refreshContent()
    }

    private fun refreshContent() {
        // GONE makes an empty carousel take no layout space.
        visibility = if (liveGames.isEmpty()) GONE else VISIBLE

        binding.apply {
            (liveGameViewPager.adapter as? LiveGamesAdapter)?.run {
                items = liveGames
                notifyDataSetChanged()
            }
            // A single game needs no indicator, while two or more show it.
            pageIndicator.isVisible = liveGames.size > 1
            updatePageIndicator()
            // This resets the swipe baseline, so the next onPageSelected compares against the page
            // now showing.
            lastSelectedPage = liveGameViewPager.currentItem
        }
    }

    init {
        binding.liveGameViewPager.apply {
            // The adapter is built once with the injected controller and analytics manager, and it
            // hands both to every view holder.
            adapter = LiveGamesAdapter(
                customTabServiceController = customTabServiceController,
                analyticsManager = analyticsManager
            )
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
        }
        // This runs with the empty initial list, so the card starts hidden until setLiveGames
        // supplies games.
        refreshContent()
    }


    class LiveGamesAdapter(
        private val customTabServiceController: CustomTabServiceController,
        private val analyticsManager: AnalyticsManager
    ) : RecyclerView.Adapter<LiveGamesAdapter.LiveGamesViewHolder>() {
        var items: ArrayList<LiveGamesViewModel> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveGamesViewHolder {
            val binding = LiveGameCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LiveGamesViewHolder(binding, customTabServiceController, analyticsManager)
        }

        /**
         * Team names fall back to an empty string when the event or team is missing. The title
         * reads "Away @ Home".
         */
        override fun onBindViewHolder(holder: LiveGamesViewHolder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                awayLogo.setImageUrl(item.event?.awayTeam?.abbreviation().orEmpty())
                awayTeam.text = item.event?.awayTeam?.teamName.orEmpty()
                awayScore.text = item.event?.awayTeam?.score().toString()
                gameTitle.text =
                    "${item.event?.awayTeam?.teamName.orEmpty()} @ ${item.event?.homeTeam?.teamName.orEmpty()}"
                homeLogo.setImageUrl(item.event?.homeTeam?.abbreviation().orEmpty())
                homeTeam.text = item.event?.homeTeam?.teamName.orEmpty()
                homeScore.text = item.event?.homeTeam?.score().toString()
            }
            // A new listener is made on each bind, so a recycled holder's click acts on the item
            // it now shows.
            holder.binding.root.setOnClickListener(
                LiveGameClickListener(
                    item,
                    holder
                )
            )
        }

        override fun getItemCount(): Int = items.size

        /**
         * The holder keeps the controller and analytics manager so its click listener can reach
         * them.
         */
        class LiveGamesViewHolder(
            val binding: LiveGameCardItemBinding,
            val customTabServiceController: CustomTabServiceController,
            val analyticsManager: AnalyticsManager
        ) : RecyclerView.ViewHolder(binding.root) {
            companion object {
                private const val DEFAULT_TYPE = 0
            }
        }
    }
}
