/*
 * Drives a video detail screen: a lead video with its description, above a list of recommended
 * items held in videoViewModel.videos. Choosing a new item through next-video, play-now, the
 * carousel or the end-card timer runs selectArticle. selectArticle reorders that list so the
 * chosen article is first, then refreshes share links, ads, bookmark state, the lead views and
 * playback. onViewCreated requests content, which returns through VideoDetailFeedObserver. Saving
 * while signed out stores pendingBookmark and launches login, and LoginResultCallback then calls
 * handleLoginResult.
 */
package com.cylara.news.news.detail.video

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.cylara.identity.android.integration.IdentityArgs
import com.cylara.identity.android.integration.IdentityContract
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.adapter.ViewBindingViewHolderFactory
import com.cylara.news.ads.GoogleAdDownloader
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.ContinuousPlay
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.core.extensions.LifecycleAwareLazy
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.extension.isLandscape
import com.cylara.news.home.databinding.FragmentVideoDetailBinding
import com.cylara.news.model.Article
import com.cylara.news.model.bindVideoDetail
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Video
import com.cylara.news.news.dashboard.DashboardComposeViewModel
import com.cylara.news.news.detail.DetailActivity
import com.cylara.news.player.ShareContent
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class VideoDetailFragment : Hilt_VideoDetailFragment<FragmentVideoDetailBinding>(FragmentVideoDetailBinding::inflate) {
    @Inject
    lateinit var viewHolderFactory: ViewBindingViewHolderFactory
    /**
     * Scoped to the activity, so the videos list outlives this fragment's view; selectArticle,
     * onVideoComplete and onTimerFinished all read or reorder that same list in place.
     */
    internal val videoViewModel: VideoDetailFragmentViewModel by activityViewModels()
    private val dashboardViewModel: DashboardComposeViewModel by activityViewModels()

    private val viewModelSupplier by lazy(VideoDetailViewModelSupplier(this))

    /**
     * The video picked in selectArticle; onResume tracks it in place of the article's own post.
     */
    private var pendingVideo: Video? = null

    /**
     * The collector started by trackFirstArticleBookmark; it is cancelled before a new one starts
     * and in onDestroyView, so at most one collection runs at a time.
     */
    private var bookmarkJob: Job? = null

    /**
     * The article the signed-out user chose to save; handleLoginResult bookmarks it.
     */
    private var pendingBookmark: Article? = null
    /**
     * Also handed to bindVideoDetail, so the lead description reports its clicks through these
     * same callbacks.
     */
    internal val onItemClickListener = object : NewsFeedAdapter.OnItemClickListener {
        override fun onItemSelected(item: ListItemModel) {
            if (item is Article) {
                analyticsManager.trackContentImpression(
                    ContentType.VIDEO,
                    Template.GENERAL_VIDEO,
                    item.eyebrow,
                    item.path
                )
                // The detail screen is opened from the item's tagUri, with its eyebrow passed as
                // the title extra.
                val intent = IntentUtils.createDetailIntent(requireContext())
                intent.data = Uri.parse(item.tagUri)
                intent.putExtra("title", item.eyebrow)
                requireContext().startActivity(intent)
            }
        }

        override fun onItemVisible(item: ListItemModel) {
            if (item !is Article) {
                return
            }
            // For example, a resolvedSyndicateId of 123 gives "video-123".
            val syndication = "video-${item.resolvedSyndicateId}"
            // Login state is read once, synchronously; the toggle runs in the view's lifecycle
            // scope, so it stops when the view is destroyed.
            if (dashboardViewModel.isLoggedIn.value) {
                viewLifecycleOwner.lifecycleScope.launch {
                    dashboardViewModel.toggleBookmark(
                        item,
                        syndication,
                        Template.GENERAL_VIDEO,
                        ContentType.VIDEO
                    )
                }
            } else {
                dashboardViewModel.trackAction(
                    item.path,
                    Template.GENERAL_VIDEO,
                    ActionModule.ITEM_SAVE_LOGIN_BAR,
                    syndication,
                    item.resolvedSyndicateId,
                    item.title,
                    ContentType.VIDEO
                )
                // When the user is signed out, the login prompt is tracked first and then login is
                // launched. A successful result bookmarks the chosen item through
                // loginLauncher.
                pendingBookmark = item
                loginLauncher.launch(IdentityArgs())
            }
        }

        override fun onSwipe(swipeDirection: SwipeDirection) {
            // do nothing
        }

        override fun onItemBookmark(item: ListItemModel) {
            // Marks this selection as a carousel click before selectArticle runs; onTimerFinished
            // sets CONTINUOUS_PLAY instead.
            continuousPlay = ContinuousPlay.CAROUSEL_CLICK
            selectArticle(item as Article)
            analyticsManager.trackContentEvent(
                ContentType.VIDEO, Template.GENERAL_VIDEO,
                item.actionName,
                item.path,
                item.resolvedSyndicateId,
                item.title
            )
        }

        override fun onItemAction(item: ListItemModel) {
            if (item !is Article) return
            (activity as DetailActivity).transitionDone = true
            analyticsManager.trackContentClick(ContentType.VIDEO, Template.GENERAL_VIDEO, item.path, item.title, item.resolvedSyndicateId)
            // Prefer the share link stored for this item, falling back to the article url
            val shareUrl = playerViewModel.shareManager.shareMap[item.networkObjectID] ?: item.url
            startActivity(IntentUtils.createShareIntent(item.title, shareUrl))
        }
    }
    internal val recommendedAdapter by LifecycleAwareLazy(this, RecommendedVideosAdapterFactory(this))
    internal val adDownloader = GoogleAdDownloader()
    private val observerCallback = VideoDetailFeedObserver(this)

    private val loginLauncher = registerForActivityResult(
        IdentityContract(),
        LoginResultCallback(this)
    )

    /**
     * Called by LoginResultCallback after an authenticated login.
     */
    internal fun handleLoginResult() {
        // This bookmarks the item that triggered login, or the article showing when there is none.
        dashboardViewModel.addBookmark((pendingBookmark ?: article).networkObjectID)
        // Cleared so that a later login with nothing pending falls back to the article being
        // shown.
        pendingBookmark = null
    }

    override fun onNextVideoClick(article: Article) {
        selectArticle(article)
    }
    override fun onPlayNowClick() {
        // Index 0 holds the article now playing, so index 1 is the next one; the list needs at
        // least two articles here.
        selectArticle(videoViewModel.videos.filterIsInstance<Article>()[1])
    }
    private fun selectArticle(selected: Article) {
        // Requests the share link up front; onItemAction later looks it up in shareMap by
        // networkObjectID.
        playerViewModel.shareManager.generateShareUrl(
            ShareContent(selected.url, selected.title, selected.subtitle, selected.largeImage, selected.networkObjectID)
        )

        // The old head moves to the end and the selection moves to the front; for [A, ad, B, C]
        // with C chosen, the list goes [ad, B, C], then [ad, B], then [C, ad, B], then [C, ad, B,
        // A].
        val list = videoViewModel.videos
        val item = list.removeAt(0)
        list.remove(selected)
        list.add(0, selected)
        list.add(item)
        // Runs after the reorder, so the article it watches is the one just selected.
        trackFirstArticleBookmark()
        binding.recommendVideos.scrollToPosition(0)
        updateAds(selected)
        // Matched by networkObjectID against items; the result is null when nothing matches or the
        // match is not a Video, and onResume falls back to article.post in that case.
        pendingVideo = items?.firstOrNull {
            it.networkObjectID == selected.networkObjectID
        } as Video?
        adDownloader.cancelAll()
        val googleAds = videoViewModel.videos.filterIsInstance<GoogleAd>()
        adDownloader.downloadAds(googleAds)
        recommendedAdapter.notifyDataSetChanged()
        // article is only replaced once the list is reordered, and the lead views are then rebound
        // from it.
        article = selected
        with(binding) {
            leadVideo.setBrandingLogo(article.brandingLogo)
            leadVideo.setImageUrl(article.largeImage)
            bindVideoDetail(leadVideoDescription, article, onItemClickListener)
        }
        videoViewModel.videos.indexOf(selected)
        playVideo(pendingVideo)
    }

    /**
     * Shows the given article in the lead views without reordering the list or starting playback.
     */
    internal fun bindArticle(selected: Article) {
        article = selected
        with(binding) {
            leadVideo.setBrandingLogo(article.brandingLogo)
            leadVideo.setImageUrl(article.largeImage)
            bindVideoDetail(leadVideoDescription, article, onItemClickListener)
        }
    }

    /**
     * Watches the saved state of the first article in the list. Each emission sets its isSaved
     * flag and then, on the main thread, refreshes item 0 of the adapter and the lead description.
     */
    private fun trackFirstArticleBookmark() {
        val first = videoViewModel.videos.filterIsInstance<Article>().firstOrNull() ?: return
        bookmarkJob?.cancel()
        // Collection runs on the IO dispatcher, so the view updates must switch back to Main.
        bookmarkJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            dashboardViewModel.isBookmarked(first.networkObjectID).collect {
                first.isSaved = it
                Timber.d("${first.networkObjectID} - $it")
                withContext(Dispatchers.Main) {
                    recommendedAdapter.notifyItemChanged(0)
                    bindVideoDetail(binding.leadVideoDescription, first, onItemClickListener)
                }
            }
        }
    }

    /**
     * Gives every GoogleAd in the list the same targeting, taken from the article. Video posts use
     * their terms, and other posts use categories followed by tags. For example, categories [news,
     * local] and tags [weather] join to "news, local, weather". A missing sponsor gives an empty
     * sponsorId.
     */
    private fun updateAds(article: Article) {
        val list = videoViewModel.videos.filterIsInstance<GoogleAd>()
        val post = article.post
        val extraInfo = if (post?.kind == Kind.VIDEO) {
            (post.terms ?: emptyList()).joinToString()
        } else {
            listOf(
                post?.categories ?: emptyList(),
                post?.tags ?: emptyList()
            ).flatten().joinToString()
        }
        val sponsorAdId = post?.sponsor?.getSponsorAdId() ?: ""
        list.forEach { ad ->
            with(ad.ads) {
                adUnitId = article.path
                setPath(article.path)
                this.extraInfo = extraInfo
                sponsorId = sponsorAdId
            }
            // The config is pushed again after the fields change, so the ad view picks up the new
            // values.
            ad.adView.setAdConfig(ad.ads)
        }
    }

    /**
     * Only tablets are changed. In landscape the lead video takes 60% of the width and the
     * recommendations sit to its right from the top. In portrait the lead video fills the width
     * and the recommendations sit below it. The recommendations background and the lead
     * description are shown only in landscape.
     */
    internal fun updateLayout() {
        if (this.isTablet()) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.videoDetailLayout)
            val isLandscape = requireContext().isLandscape
            if (isLandscape) {
                constraintSet.clear(com.veldato.nbcots.nbcwashington.android.R.id.leadVideo, ConstraintSet.END)
                constraintSet.connect(com.veldato.nbcots.nbcwashington.android.R.id.leadVideo, ConstraintSet.END, com.veldato.nbcots.nbcwashington.android.R.id.recommendVideos, ConstraintSet.START)
                constraintSet.getConstraint(com.veldato.nbcots.nbcwashington.android.R.id.leadVideo).layout.widthPercent = 0.60f
                constraintSet.clear(com.veldato.nbcots.nbcwashington.android.R.id.recommendVideos, ConstraintSet.TOP)
                constraintSet.connect(com.veldato.nbcots.nbcwashington.android.R.id.recommendVideos, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(com.veldato.nbcots.nbcwashington.android.R.id.recommendVideos, ConstraintSet.START, com.veldato.nbcots.nbcwashington.android.R.id.leadVideo, ConstraintSet.END)
            } else {
                constraintSet.clear(com.veldato.nbcots.nbcwashington.android.R.id.leadVideo, ConstraintSet.END)
                constraintSet.connect(com.veldato.nbcots.nbcwashington.android.R.id.leadVideo, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.getConstraint(com.veldato.nbcots.nbcwashington.android.R.id.leadVideo).layout.widthPercent = 1.0f
                constraintSet.clear(com.veldato.nbcots.nbcwashington.android.R.id.recommendVideos, ConstraintSet.TOP)
                constraintSet.connect(com.veldato.nbcots.nbcwashington.android.R.id.recommendVideos, ConstraintSet.TOP, com.veldato.nbcots.nbcwashington.android.R.id.leadVideo, ConstraintSet.BOTTOM)
                constraintSet.connect(com.veldato.nbcots.nbcwashington.android.R.id.recommendVideos, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }
            constraintSet.applyTo(binding.videoDetailLayout)
            binding.recommendVideosBackground.isVisible = isLandscape
            binding.leadVideoDescription.root.isVisible = isLandscape
            val adapter = recommendedAdapter
            // The adapter is rebound only when its orientation flag actually changes, which avoids
            // a full refresh on every call.
            if (adapter.isLandscape != isLandscape) {
                adapter.isLandscape = isLandscape
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onVideoEvent(event: VideoEvent) {
        host
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Runs when the configuration change reaches the fragment without it being recreated. The
        // constraints are rebuilt for the new orientation and the adapter is set on the list
        // again.
        super.onConfigurationChanged(newConfig)
        updateLayout()
        binding.recommendVideos.setAdapter(recommendedAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // template and contentType are set before any tracking that reads them.
        template = Template.GENERAL_VIDEO
        contentType = ContentType.VIDEO
        // The share link for the article passed in the arguments is requested at creation, before
        // any selection takes place.
        arguments?.getParcelable<Article>("args_article")?.let {
            playerViewModel.shareManager.generateShareUrl(
                ShareContent(it.url, it.title, it.subtitle, it.largeImage, it.networkObjectID)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before super.onViewCreated, so adDownloader follows the view lifecycle from
        // the start.
        viewLifecycleOwner.lifecycle.addObserver(adDownloader)
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        with(binding) {
            leadVideo.setOnClickListener(VideoDetailClickListener(this@VideoDetailFragment))
        }
        val v = article
        with(this.binding) {
            leadVideo.setBrandingLogo(v.brandingLogo)
            leadVideo.setImageUrl(v.largeImage)
            bindVideoDetail(leadVideoDescription, v, onItemClickListener)
            recommendVideos.setAdapter(recommendedAdapter)
            recommendVideos.addItemDecoration(RecommendedVideosDecoration(requireContext(), dpToPx(16)))
        }
        updateLayout()
        // Content for the current article's id is requested, and the result comes back through
        // observerCallback while the view is alive.
        videoViewModel.content.observe(viewLifecycleOwner, observerCallback)
        videoViewModel.downloadContent(v.networkObjectID)

    }

    override fun onVideoComplete() {
        // The end card is used only with autoplay on and at least one article after the one
        // playing.
        if (!playerUtils.isAutoPlayEnabled())  return
        val items = videoViewModel.videos.filterIsInstance<Article>()
        if (items.size <= 1) return
        // It shows up to 3 upcoming articles on phones and 4 on tablets. For example, with 7
        // articles on a phone, subList(1, 4) gives indices 1 to 3, and with 3 articles, subList(1,
        // 3) gives two.
        val count = if (isTablet()) 5 else 4
        val subList = videoViewModel
            .videos
            .filterIsInstance<Article>()
            .subList(1, if (items.size < count) items.size else count)
        playerFragment?.endVideoLayout?.setArticles(subList)
        playerFragment?.setEndCardVisible(subList.isNotEmpty())
    }

    override fun onTimerFinished() {
        // Marks the selection as automatic and then advances to the next article, which is index
        // 1, as in onPlayNowClick.
        continuousPlay = ContinuousPlay.CONTINUOUS_PLAY
        selectArticle(videoViewModel.videos.filterIsInstance<Article>()[1])
    }

    override fun onDestroyView() {
        // Both are released before super.onDestroyView, while binding is still available.
        binding.recommendVideos.setAdapter(null)
        bookmarkJob?.cancel()
        bookmarkJob = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which starts post tracking again each time the fragment returns.
        analyticDispatcher.notifyKitsReset()
    }

    override fun onResume() {
        super.onResume()
        // The selected video takes priority over the post of the originally opened article, both
        // for page tracking and for engagement.
        analyticDispatcher.trackPostPage(pendingVideo ?: article.post)
        val post = pendingVideo ?: article.post
        analyticDispatcher.dispatch { it.startPostEngagement(post) }
        // A video view is tracked unless the flag was set by onItemAction; the flag is then
        // cleared for the next resume.
        if (!(activity as DetailActivity).transitionDone) {
            (article.post as? Video)?.let {
                analyticsManager.trackVideoView(it)
            }
        }
        (activity as DetailActivity).transitionDone = false
    }


    companion object
}
