/*
 * Shows the post-video card: the next video, up to three suggestions and a ten-second countdown
 * that reports onTimerFinished when it runs out. setArticles fills viewModels and binds each slot,
 * and taps go through EndCardClickListener or onClick to onEndCardItemListener. The fullscreen
 * flag and the end-card visibility flag together decide, through applyLayoutConstraints and
 * setEndCardVisible, which constraint set is used and whether the main container or the flyout
 * timer shows.
 */
package com.cylara.news.player.view

import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.extension.isTablet
import com.cylara.news.model.Article
import com.cylara.news.model.bindSubtitle
import com.cylara.news.model.bindTitle
import com.cylara.news.player.model.VideoEndCardViewModel
import com.cylara.news.shared.databinding.LayoutVideoEndCardBinding
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R
import kotlin.math.ceil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Video end card showing the next video and suggested videos with a countdown.
 */
class EndVideoCardLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
) : ConstraintLayout(context, attr), View.OnClickListener {

    companion object {
        /**
         * Slot of viewModels holding the next video; it is the only entry bound as compact.
         */
        private const val defaultIndex = 0
    }

    interface OnEndCardItemListener {
        fun onPlayNowClick()
        fun onCancelClick()
        fun onNextVideoClick(article: Article)
        fun onTimerFinished()
    }

    fun interface EndCardDismissListener {
        fun onDismiss()
    }

    private val binding: LayoutVideoEndCardBinding
    var onEndCardItemListener: OnEndCardItemListener? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by the countdown's ticks, its finish and a stop, so it stays false between a start
     * and the first tick.
     */
    var timerRunning = false
    /**
     * Read by setEndCardVisible and on configuration changes; changing it alone has no effect
     * until one of those runs.
     */
    var fullscreen = false
    private var endCardVisible = false
    /**
     * Index 0 is the next video and 1 to 3 the suggestions; setArticles replaces the list and
     * EndCardClickListener reads from it.
     */
    var viewModels = ArrayList<VideoEndCardViewModel>()
    var onDismissListener: EndCardDismissListener? = null

    init {
        // Inflated without attaching and then added, so the layout's root becomes a child of this
        // ConstraintLayout and the binding wraps that child.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_video_end_card, this, false)
        addView(layout)
        binding = LayoutVideoEndCardBinding.bind(layout)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvPlayIcon -> {
                toggleTimer(false)
                onEndCardItemListener?.onPlayNowClick()
            }

            // Both report dismissal first, then cancel; the countdown is not stopped here.
            R.id.cancel, R.id.closeIcon -> {
                onDismissListener?.onDismiss()
                onEndCardItemListener?.onCancelClick()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation may have changed, which decides the tablet fullscreen margins, so
        // constraints are rebuilt with the current fullscreen flag.
        applyLayoutConstraints(fullscreen)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.tvPlayIcon.setOnClickListener(this)
        binding.closeIcon.setOnClickListener (this)
        binding.cancel.setOnClickListener(this)

        // Slot numbers follow viewModels indices, and the main thumbnail's 4 maps to the next
        // video. Nullable bindings are views absent from some layout variants.
        binding.nextVideo?.thumbnail?.setOnClickListener(EndCardClickListener(this, 0))
        binding.suggestedVideo1.thumbnail.setOnClickListener(EndCardClickListener(this, 1))
        binding.suggestedVideo2.thumbnail.setOnClickListener(EndCardClickListener(this, 2))
        binding.suggestedVideo3?.thumbnail?.setOnClickListener(EndCardClickListener(this, 3))
        binding.thumbnail?.setOnClickListener(EndCardClickListener(this, 4))

        // Binds only when articles were set before inflation finished; otherwise setArticles binds
        // them.
        if (viewModels.isNotEmpty()) {
            viewModels[0].article?.let { next ->
                binding.nextVideoDuration?.bindTitle(next)
                binding.nextVideoTitle?.bindSubtitle(next)
            }
        }
    }

    fun toggleTimer(start: Boolean) {
        // Same as !start || !timerRunning: a stop always runs, while a start is ignored once a
        // countdown is known to be running.
        if (start && !timerRunning || !start) {
            if (start) {
                countDownTimer = object : CountDownTimer(10000, 1000) {
                    override fun onTick(l: Long) {
                        timerRunning = true
                        // Rounds the remaining milliseconds up to whole seconds, so 9400 ms shows
                        // 10 and 400 ms shows 1.
                        val time = ceil(l / 1000.0).toInt()
                        MainScope().launch {
                            binding.timer.apply { text = time.toString() }
                            binding.flyoutTimer.apply { text = time.toString() }
                        }
                    }

                    override fun onFinish() {
                        timerRunning = false
                        countDownTimer?.cancel()
                        // The whole card is hidden before the listener is told, so the listener
                        // sees it already gone.
                        this@EndVideoCardLayout.visibility = View.GONE
                        onEndCardItemListener?.onTimerFinished()
                    }

                }.also {
                    it.start()
                }

            } else {
                timerRunning = false
                countDownTimer?.cancel()
            }
        }
    }

    fun setEndCardVisible(enabled: Boolean) {
        endCardVisible = enabled
        // Container and flyout timer are always opposite: only enabled=true with fullscreen=false
        // shows the flyout timer, and every other combination shows the container.
        binding.container.visibility = if (endCardVisible && !fullscreen) View.GONE else View.VISIBLE
        binding.flyoutTimer.visibility = if (endCardVisible && !fullscreen) View.VISIBLE else View.GONE
    }

    fun applyLayoutConstraints(fullscreen: Boolean) {
        // The fullscreen layout is used only on a tablet in fullscreen; every other case clones
        // the regular end-card layout.
        val layoutResId = if(fullscreen && context.isTablet())
            R.layout.layout_video_end_card_fullscreen else R.layout.layout_video_end_card
        val constraint = ConstraintSet()

        constraint.clone(context, layoutResId)

        if (fullscreen && context.isTablet()) {
            // Portrait tablet fullscreen adds 24 dp margins around the container and 28 dp around
            // the close icon on all four sides.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){

                constraint.setMargin(binding.container.id, ConstraintSet.TOP, 24.dpToPx())
                constraint.setMargin(binding.container.id, ConstraintSet.START, 24.dpToPx())
                constraint.setMargin(binding.container.id, ConstraintSet.END, 24.dpToPx())
                constraint.setMargin(binding.container.id, ConstraintSet.BOTTOM, 24.dpToPx())

                constraint.setMargin(binding.closeIcon.id, ConstraintSet.TOP, 28.dpToPx())
                constraint.setMargin(binding.closeIcon.id, ConstraintSet.START, 28.dpToPx())
                constraint.setMargin(binding.closeIcon.id, ConstraintSet.END, 28.dpToPx())
                constraint.setMargin(binding.closeIcon.id, ConstraintSet.BOTTOM, 28.dpToPx())
            }
        }
        constraint.applyTo(binding.parentLayout)
        // applyTo also applies the cloned visibilities, so the end-card visibility state is
        // restored afterwards.
        setEndCardVisible(endCardVisible)
    }

    fun setArticles(articles: List<ListItemModel>){

        // Every item must be an Article or the cast throws, and the list must not be empty since
        // index 0 is read below.
        viewModels = ArrayList()
        articles.forEachIndexed { index, listItemModel ->
            viewModels.add(
                VideoEndCardViewModel().apply {
                    article = listItemModel as Article
                    compact = (index == defaultIndex)
                }
            )
        }

        val onItemClickListener = object : NewsFeedAdapter.OnItemClickListener {
            override fun onItemSelected(item: ListItemModel) {}

            override fun onItemAction(item: ListItemModel) {}

            override fun onItemBookmark(item: ListItemModel) {}

            override fun onSwipe(swipeDirection: SwipeDirection) {}
        }

        viewModels[0].article?.let { next ->
            binding.nextVideoDuration?.bindTitle(next)
            binding.nextVideoTitle?.bindSubtitle(next)
            viewModels[defaultIndex].bindContent(binding, onItemClickListener)
        }

        binding.nextVideo?.let {
            viewModels[defaultIndex].bindContent(it, onItemClickListener)
        }

        // Slots are filled from index 1 upward and unused ones hidden; for size 2, suggestion 1
        // gets viewModels[1] and suggestions 2 and 3 are hidden, and size 1 also hides the
        // watch-more view. Sizes above 4 match no branch and leave the slots as they were.
        when (viewModels.size) {
            1 -> {
                binding.suggestedVideo3?.root?.visibility = View.GONE
                binding.suggestedVideo2.root.visibility = View.GONE
                binding.suggestedVideo1.root.visibility = View.GONE
                binding.watchMoreVisibility?.visibility = View.GONE
            }

            2 -> {
                binding.suggestedVideo3?.root?.visibility = View.GONE
                binding.suggestedVideo2.root.visibility = View.GONE
                viewModels[1].bindContent(binding.suggestedVideo1, onItemClickListener)
            }

            3 -> {
                binding.suggestedVideo3?.root?.visibility = View.GONE
                viewModels[2].bindContent(binding.suggestedVideo2, onItemClickListener)
                viewModels[1].bindContent(binding.suggestedVideo1, onItemClickListener)
            }

            4 -> {
                // Bound only when the layout variant has a third suggestion slot.
                binding.suggestedVideo3?.let {
                    viewModels[3].bindContent(it, onItemClickListener)
                }
                viewModels[2].bindContent(binding.suggestedVideo2, onItemClickListener)
                viewModels[1].bindContent(binding.suggestedVideo1, onItemClickListener)
            }
        }
    }
}
