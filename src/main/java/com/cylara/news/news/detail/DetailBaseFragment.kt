/*
 * Detail screens use this base to host a video player as a child fragment in
 * featured_video_container, found again by a tag built from the player class name. playVideo
 * either creates and commits a new player, wiring this screen in as its completion, detail and
 * end-card listener, or reuses the attached player and waits until the screen is resumed before
 * playing. Before either path it updates the playback analytics and asks the share manager to
 * build a share URL. Cancelling the end card hides it and then removes the player and its back
 * stack entry.
 */
package com.cylara.news.news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.util.UnstableApi
import androidx.viewbinding.ViewBinding
import com.cylara.news.NbcFragment
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.comscore.ComScoreManager
import com.cylara.news.model.Article
import com.cylara.news.network.model.Video
import com.cylara.news.player.PlayerFragment
import com.cylara.news.player.PlayerFragmentViewModel
import com.cylara.news.player.ShareContent
import com.cylara.news.player.VideoAnalyticsListener
import com.cylara.news.player.VideoCompletionListener
import com.cylara.news.player.utils.PlayerUtils
import com.cylara.news.player.view.EndVideoCardLayout
import com.veldato.nbcots.nbcwashington.android.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@UnstableApi
abstract class DetailBaseFragment<T : ViewBinding>(
    bindInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> T
) :
    NbcFragment<T> (bindInflater), EndVideoCardLayout.OnEndCardItemListener, VideoCompletionListener, VideoAnalyticsListener {

    /**
     * Filled in onCreate from the ARGS_ARTICLE argument; the !! there throws if the argument is
     * missing, and reading this property before onCreate throws too.
     */
    lateinit var article: Article
    private var pendingVideo: Video? = null
    var items: ArrayList<Article>? = null
    var currentVideo: Video? = null
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var comScoreManager: ComScoreManager
    @Inject
    lateinit var analyticDispatcher: AnalyticsDispatcher
    @Inject
    lateinit var playerUtils: PlayerUtils

    val playerViewModel by viewModels<PlayerFragmentViewModel>()
    private val playerTag = PlayerFragment::class.java.simpleName

    var template: Template = Template.GENERAL_VIDEO
    var contentType: ContentType = ContentType.ARTICLE
    var continuousPlay = ContinuousPlay.FIRST_PLAY

    val playerFragment: PlayerFragment?
        get() {
            // Returns null while detached, because childFragmentManager throws when the fragment
            // has no host.
            if (host == null) return null
            return childFragmentManager.findFragmentByTag(playerTag) as? PlayerFragment
        }

    override fun onTimerFinished() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        article = arguments?.getParcelable(ARGS_ARTICLE)!!
    }

    override fun onResume() {
        super.onResume()
        // Plays a pending video only if autoplay is enabled at resume time; when pendingVideo is
        // null nothing happens.
        pendingVideo?.run { if (playerUtils.isAutoPlayEnabled()) playVideo(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerViewModel.playerStateLive.observe(viewLifecycleOwner) { state ->
            Timber.d("Player state: %s", state)
        }
    }

    open fun playVideo(video: Video?) {

        // A null video changes nothing, so currentVideo and the analytics state stay as they were.
        video ?: return

        // This check must run before currentVideo is reassigned below. Replaying an equal video
        // keeps the current comScore session, while a different video opens a new session and
        // resets the dispatched video analytics.
        if (currentVideo != video) {
            Timber.d("New playback session created")
            comScoreManager.streamingAnalytics.createPlaybackSession()
            analyticDispatcher.dispatch { it.resetVideo() }
        }
        currentVideo = video

        val shareContent = ShareContent(
            video.url.toString(),
            video.title,
            video.subtitle,
            video.featuredImage?.large,
            video.networkObjectID.toString())
        playerViewModel.shareManager.generateShareUrl(shareContent)

        playerViewModel.videoProcessor.playbackActive = true
        // The tag lookup keeps one player per screen: a new player is created only when none is
        // attached, otherwise the existing one is reused.
        if (childFragmentManager.findFragmentByTag(playerTag) == null) {
            val playerFragment = PlayerFragment.newInstance(video)
            playerFragment.completionListener = this
            playerFragment.detailFragment = this
            playerFragment.endCardFragment = this
            playerFragment.playbackHandler?.removeMessages(1)
            childFragmentManager.beginTransaction().apply {
                replace(R.id.featured_video_container, playerFragment, playerTag)
                // The entry is added under playerTag so removePlayerFragment can later pop exactly
                // this entry, inclusively.
                addToBackStack(playerTag)
                commit()
            }
        }
        else {
            playerFragment?.endVideoLayout?.onEndCardItemListener = this
            // withResumed defers the call until the lifecycle is at least resumed, so a call made
            // while paused plays once the screen returns.
            lifecycleScope.launch {
                lifecycle.withResumed {
                    playerFragment?.playVideo(video)
                }
            }
        }
    }

    fun hasPlayerFragment(): Boolean {
        return childFragmentManager.findFragmentByTag(playerTag) != null
    }

    /**
     * Works on the given fragment's child manager, which need not be this one. It does nothing if
     * that fragment is detached or holds no player.
     */
    fun removePlayerFragment(detailParent: DetailBaseFragment<*>) {

        if (detailParent.host == null) return

        val playerFragment = detailParent.childFragmentManager
            .findFragmentByTag(playerTag) as? PlayerFragment

        if (playerFragment == null) return

        detailParent.childFragmentManager.beginTransaction().run {
            remove(playerFragment)
            commit()
        }

        // Pops the entry pushed in playVideo, including it, so the back stack no longer points at
        // the removed player.
        detailParent.childFragmentManager.popBackStack(playerTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onPlayNowClick() {}

    /**
     * The end card is hidden first, while playerFragment can still be found by its tag.
     */
    final override fun onCancelClick() {
        playerFragment?.setEndCardVisible(false)
        removePlayerFragment(this)
    }

    override fun onNextVideoClick(article: Article) {

    }

    companion object {
        const val ARGS_ARTICLE = "args_article"
    }

}
