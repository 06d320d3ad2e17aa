/*
 * Shows one article as an in-app message card, choosing its icon, tag and thumbnail from the
 * article's kind and type, and embeds a PlayerFragment in its video container when a fast video
 * arrives. A video is requested through onFastVideoRequestListener only while fastVideoPending is
 * set and no HomeFragment in the nav host is below RESUMED. The callback plays the video if the
 * container is still attached; otherwise it sets userExitPage, so a later attach resumes the
 * player instead of requesting again. Attaching registers an InAppMessageLifecycleObserver on the
 * view tree's lifecycle owner once, and detaching removes it and pauses playback.
 */
package com.cylara.news.news.topnews

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.card.MaterialCardView
import com.cylara.news.HomeFragment
import com.cylara.news.NbcFragment
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.model.Article
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Video
import com.cylara.news.player.PlayerConfig
import com.cylara.news.player.PlayerFragment
import com.cylara.news.ui.view.ThumbnailView
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

class InAppMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs, DEFAULT_STYLE_ATTR) {
    /**
     * Rests at translationX 0; a damping ratio of 0.2 is well under 1, so the card overshoots and
     * swings around its place before settling.
     */
    private val springForce = SpringForce(0f).apply {
        setDampingRatio(0.2f)
        setStiffness(200f)
    }
    private var iconView: ImageView? = null
    private var tagView: TextView? = null
    private var titleView: TextView? = null
    private var closeButtonView: ImageView? = null
    private var noArticleView: TextView? = null
    private var thumbnailView: ThumbnailView? = null
    private var clickListener: OnClickListener? = null
    internal var closeListener: OnMessageCloseListener? = null
    var onFastVideoRequestListener: OnFastVideoRequestListener? = null

    /**
     * Set when onAttachedToWindow adds the observer and cleared by removeLifecycleObserver, so
     * repeated attaches never register a second observer.
     */
    var observerAdded = false
    var inAppLifecycleObserver: InAppMessageLifecycleObserver? = null
    private val colorFilter = PorterDuffColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_IN)

    var article: Article? = null
    /**
     * Gates requestFastVideo; nothing in this class sets it, so a caller must set it before
     * updateViews or attach for any video to be requested.
     */
    var fastVideoPending = false
    /**
     * Set when a video arrives after the container has left the window; the next attach then
     * resumes the existing player instead of requesting again.
     */
    var userExitPage = false
    var playerFragment: PlayerFragment? = null
    /**
     * The video that playerFragment was built for; playVideo compares its mediaUrl to decide
     * whether the fragment can be reused.
     */
    private var playerVideo: Video? = null

    init {
        // Goes to super because the override below only stores the listener; the view's real click
        // always runs handleClick, which decides whether to forward.
        super.setOnClickListener { handleClick() }
    }

    companion object {
        private const val DEFAULT_STYLE_ATTR = 0
    }

    /**
     * Unwraps ContextWrapper layers until it finds an Activity, and yields null when the chain
     * ends without one.
     */
    private val activity: Activity?
        get() {
            var ctx = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return ctx
                }
                ctx = ctx.baseContext
            }
            return null
        }

    internal fun requestFastVideo() {
        // Both conditions are checked on every call, so repeated updateViews or attaches can send
        // repeated requests while fastVideoPending stays true.
        if (isCurrentFragment() && fastVideoPending) {
            article?.let { article ->
                onFastVideoRequestListener?.requestVideo(article) { video ->
                    if (findViewById<FragmentContainerView>(R.id.video_container)?.isAttachedToWindow == true) {
                        playVideo(video)
                    } else {
                        userExitPage = true
                    }
                }
            }
        }
    }

    internal fun removeLifecycleObserver() {
        val thisLifecycleOwner = findViewTreeLifecycleOwner()
        val observer = inAppLifecycleObserver
        // When the observer was never added, or the view has no lifecycle owner, nothing happens
        // and every flag keeps its value.
        if (observerAdded && observer != null && thisLifecycleOwner != null) {
            thisLifecycleOwner.lifecycle.removeObserver(observer)
            inAppLifecycleObserver = null
            observerAdded = false
            userExitPage = false
        }
    }

    fun removePlayerFragment() {
        val activity = activity as? AppCompatActivity ?: return
        val fragmentManager = activity.supportFragmentManager
        // A commit after the state is saved would throw, so it returns early; in that case
        // playerFragment stays set.
        if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
            return
        }
        // Found by the tag that playVideo uses, so this is the fragment actually in the manager
        // rather than whatever the field holds.
        val fragment = fragmentManager.findFragmentByTag("PLAYER_FRAGMENT_TAG") as? PlayerFragment
        if (fragment != null) {
            try {
                fragmentManager.beginTransaction().apply {
                    remove(fragment)
                    commit()
                }
                // Pops the entry that playVideo pushed under the same name; the inclusive flag
                // removes that entry itself too.
                fragmentManager.popBackStack("PLAYER_FRAGMENT_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: Exception) {
                Timber.e(e, "Failed to remove PlayerFragment")
            } finally {
                // Cleared even when removal fails, so the next playVideo builds a new fragment.
                playerFragment = null
            }
        }
    }

    private fun handleClick() {
        article?.let { article ->
            if (article.tagUri.isEmpty() && article.url.isEmpty()) {
                applyNoArticleStyle(true)
                springAnimation.start()
            } else {
                clickListener?.onClick(this)
            }
        }
    }
    /**
     * Returns false without an AppCompatActivity or a NavHostFragment, and true when the nav host
     * has no HomeFragment at all.
     */
    private fun isCurrentFragment(): Boolean {
        val activity = (activity as? AppCompatActivity) ?: return false
        val activityFragmentManager = activity.supportFragmentManager
        val navHostFragment = activityFragmentManager.fragments.firstOrNull { it is NavHostFragment } as? NavHostFragment
            ?: return false
        navHostFragment.childFragmentManager.fragments.forEach { fragment ->
            if (fragment is NbcFragment<*> && fragment is HomeFragment
                && fragment.lifecycle.currentState != Lifecycle.State.RESUMED
            ) {
                return false
            }
        }
        // Each back stack entry is read, but none changes the result.
        for (i in 0 until activityFragmentManager.backStackEntryCount) {
            activityFragmentManager.getBackStackEntryAt(i)
        }
        return true
    }

    fun playVideo(video: Video) {
        val videoContainer = findViewById<FragmentContainerView>(R.id.video_container)
        if (videoContainer?.isAttachedToWindow == true) {
            videoContainer.visibility = View.VISIBLE
            // Example: reattaching with the same mediaUrl keeps the old fragment, while a
            // different mediaUrl builds a new one sized to the container's current measured size.
            if (playerFragment == null || playerVideo?.mediaUrl != video.mediaUrl) {
                val config = PlayerConfig(true, false, true, appVersionName = MarketUtils.getVersionName())
                playerVideo = video
                playerFragment = PlayerFragment.newInstance(
                    video,
                    config,
                    playerSize = Point(videoContainer.measuredWidth, videoContainer.measuredHeight)
                )
            }
            playerFragment?.let { player ->
                val activity = activity as? AppCompatActivity ?: return
                // A finishing activity gets no transaction, though the fragment built above stays
                // in playerFragment.
                if (activity.isFinishing) return
                val fragmentManager = activity.supportFragmentManager
                fragmentManager.beginTransaction().apply {
                    // Tagged so removePlayerFragment can find it; the back stack entry carries
                    // the same name.
                    replace(R.id.video_container, player, "PLAYER_FRAGMENT_TAG")
                    addToBackStack("PLAYER_FRAGMENT_TAG")
                    commit()
                }
            }
        }
    }

    fun updateViews() {
        article?.let { article ->
            titleView?.text = article.title
            // Runs before the icon and tag are set, on every updateViews.
            requestFastVideo()
            article.let { article ->
                iconView?.setImageResource(
                    when (Kind.valueOf(article.kind)) {
                        Kind.BREAKING -> {
                            when (BreakingType.valueOf(article.type)) {
                                BreakingType.BREAKING,
                                BreakingType.BREAKING_EYEBROW,
                                BreakingType.WAR_TOP,
                                BreakingType.SPECIAL_REPORTS -> R.drawable.ic_breaking
                                BreakingType.EXCLUSIVE,
                                BreakingType.EXCLUSIVE_EYEBROW -> R.drawable.ic_exclusive
                                else -> 0
                            }
                        }
                        else -> 0
                    }
                )
            }
            article.let { article ->
                tagView?.text = when (Kind.valueOf(article.kind)) {
                    Kind.BREAKING -> {
                        when (BreakingType.valueOf(article.type)) {
                            BreakingType.BREAKING,
                            BreakingType.BREAKING_EYEBROW,
                            BreakingType.WAR_TOP,
                            BreakingType.SPECIAL_REPORTS -> context.getString(R.string.breaking_news)
                            else -> ""
                        }
                    }
                    else -> ""
                }
                tagView?.visibility = if (tagView?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            article.let { article ->
                when (Kind.valueOf(article.kind)) {
                    Kind.BROADCAST -> {
                        // Only BROADCAST loads a thumbnail; for any other kind the thumbnail view
                        // keeps whatever it showed before.
                        thumbnailView?.loadImageWithDefaults(article.thumbnailImage)
                    }
                    else -> {}
                }
            }
        }
    }

    fun applyNoArticleStyle(isNoArticle: Boolean) {
        val backgroundColor = if (isNoArticle) {
            R.color.accentColor601
         } else {
             R.color.e3_color
        }
        setCardBackgroundColor(context.getColor(backgroundColor))
    noArticleView?.visibility = if (isNoArticle) View.VISIBLE else View.GONE
    // Title and tag with text become INVISIBLE rather than GONE in no-article mode, so they keep
    // their layout space; with empty text they stay GONE in both modes.
    titleView?.visibility = if (titleView?.text.isNullOrEmpty()) View.GONE else {
        if (isNoArticle) View.INVISIBLE else View.VISIBLE
    }
    tagView?.visibility = if (tagView?.text.isNullOrEmpty()) View.GONE else {
        if (isNoArticle) View.INVISIBLE else View.VISIBLE
    }
        // SRC_IN with white paints the icons solid white; null restores their own colors.
        iconView?.colorFilter = if (isNoArticle) colorFilter else null
        closeButtonView?.colorFilter = if (isNoArticle) colorFilter else null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        iconView = this.findViewById(R.id.icon)
        tagView = this.findViewById(R.id.tag)
        titleView = this.findViewById(R.id.title)
        closeButtonView = this.findViewById(R.id.closeButton)
        noArticleView = this.findViewById(R.id.noArticleText)
        thumbnailView = this.findViewById(R.id.thumbnail_broadcast)

        closeButtonView?.setOnClickListener(InAppMessageDismissListener(this, 0))
        // An article set before inflation is drawn only now that the child views have been found.
        updateViews()
    }

    private val springAnimation: SpringAnimation
        get() = SpringAnimation(this, DynamicAnimation.TRANSLATION_X).apply {
            setSpring(springForce)
            setStartVelocity(dpToPx(150).toFloat())
            addEndListener(InAppMessageHideListener(this@InAppMessageView))
        }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Only stored; handleClick calls it when the article has somewhere to go.
        clickListener = listener
    }

    fun setOnMessageClosedListener(listener: OnMessageCloseListener) {
        closeListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val thisLifecycleOwner = findViewTreeLifecycleOwner()
        if (!observerAdded && thisLifecycleOwner != null) {
            inAppLifecycleObserver = InAppMessageLifecycleObserver(this)
            thisLifecycleOwner.lifecycle.addObserver(inAppLifecycleObserver!!)
            observerAdded = true
        }
        // Once a video has arrived or a player exists, attaching resumes the player only on the
        // current screen and never requests again.
        if (userExitPage || playerFragment != null) {
            if (isCurrentFragment()) playerFragment?.updatePlayState(true)
        } else requestFastVideo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeLifecycleObserver()
        // The fragment is kept after a pause, so a later attach can resume it.
        playerFragment?.pausePlayback()
    }
    interface OnMessageCloseListener {
        fun onClose()
    }

    }
