package com.cylara.news.news.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.cylara.identity.android.integration.IdentityArgs
import com.cylara.identity.android.integration.IdentityContract
import com.cylara.news.PreferenceStorage
import com.cylara.news.alerts.AlertsRefreshListener
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.actions.ClickAction
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.home.databinding.FragmentDetailBinding
import com.cylara.news.model.Article
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import com.cylara.news.news.dashboard.DashboardComposeViewModel
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.article.ArticleViewPagerAdapter
import com.cylara.news.news.detail.article.TextSize
import com.cylara.news.news.ui.model.mapper.IArticleMapper
import com.cylara.news.player.ShareContent
import com.cylara.news.utils.IntentUtils
import com.veldato.nbcots.nbcwashington.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows one or more articles in a ViewPager2 and handles the close, share, save and text-size
 * buttons for the page on screen. Pages come from the fragment arguments, or from a download by
 * content id when opened from a deep link.
 */
@AndroidEntryPoint
class DetailFragment :
    Hilt_DetailFragment<FragmentDetailBinding>(
        FragmentDetailBinding::inflate
    ),
    View.OnClickListener {

    @Inject
    lateinit var customTabService: CustomTabServiceController

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Collector for the current page's bookmark state. It is replaced on every page selection and
     * cancelled with the view.
     */
    private var bookmarkJob: Job? = null

    /**
     * [article] is the single [Article] passed in the arguments.
     */
    private var article: Article? = null
    /**
     * Scoped to the activity, so the downloaded content and the share URLs it keeps outlive this
     * fragment's view. Its content LiveData feeds bookmarkObserver.
     */
    val articleViewModel: ArticleDetailViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It is created on first access, which happens on the main thread.
     */
    val dashboardViewModel: DashboardComposeViewModel by viewModels()
    /**
     * Pages for the pager. Filled in onCreate from the arguments, or by bookmarkObserver with the
     * downloaded article while still empty. setupViewPager does nothing while it is empty.
     */
    private var articles: ArrayList<Article> = arrayListOf()
    @JvmField
    var contentId: String = ""
    /**
     * -1 means no page has been selected yet. Otherwise it holds the last selected page, which
     * gives the swipe direction and the page whose player is removed.
     */
    private var currentPosition = -1

    /**
     * Null when the pager's current item is outside the list, for example before any article has
     * loaded.
     */
    val currentArticle: Article?
        get() = articles.getOrNull(index = binding.articleViewPager.currentItem)

    /**
     * Registered while the fragment is being constructed, because activity-result launchers must
     * be registered before the fragment is started. It is launched when a signed-out user taps
     * save.
     */
    private val identityLauncher = registerForActivityResult(
        IdentityContract(),
        AlertsRefreshListener(this, 5)
    )

    /**
     * Created on first use. It turns downloaded posts and argument articles into Article pages.
     */
    @Suppress("UNCHECKED_CAST")
    private val articleMapper: IArticleMapper by lazy(DetailFragmentFunction(this, 0) as () -> IArticleMapper)

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val nextArticle = articles[position]
            // Generates the share URL ahead of time, so the share button can read it from shareMap
            // by networkObjectID. The share button falls back to the article URL if none is found.
            articleViewModel.shareManager
                .generateShareUrl(
                    ShareContent(
                        nextArticle.url,
                        nextArticle.title,
                        nextArticle.subtitle,
                        nextArticle.largeImage,
                        nextArticle.networkObjectID
                    )
                )

            (childFragmentManager.findFragmentByTag("f$position") as? ArticleDetailFragment)
                ?.tblWebUnit
                ?.fetchContent()

            binding.articleViewPager.requestLayout()

            // remove Player Fragment (if it is available) from the previous Article Detail
            (childFragmentManager.findFragmentByTag("f$currentPosition") as? DetailBaseFragment<*>)?.apply {
                // currentPosition is updated only further down, so here it still points at the
                // previous page.
                removePlayerFragment(this)
                currentVideo = null
            }
            if (currentPosition != position) {
                // For example, moving from page 2 to 1 gives SWIPE_RIGHT and from 1 to 2 gives
                // SWIPE_LEFT. The first selection, from -1, records the position but tracks no
                // swipe.
                val direction = when {
                    currentPosition == -1 -> null
                    currentPosition > position -> SwipeDirection.SWIPE_RIGHT
                    currentPosition < position -> SwipeDirection.SWIPE_LEFT
                    else -> null
                }
                currentPosition = position
                direction?.let {
                    val article = articles[position]
                    analyticsManager.trackSwipe(
                        ActionModule.PAGE_SWIPE,
                        it,
                        Template.GENERAL_ARTICLE,
                        article.path
                    )
                }
            }
            // Only one bookmark collector may run at a time. Without the cancel, earlier pages'
            // flows would keep changing the save icon. It starts on the main thread, where the
            // dashboard view model is created on first use.
            bookmarkJob?.cancel()
            bookmarkJob = viewLifecycleOwner.lifecycleScope.launch {
                trackArticleBookmark()
            }

            val article = articles[position]
            // The bottom bar with the share, save and size buttons is hidden for pages whose kind
            // is "VIDEO".
            binding.articleBottomView.visibility = if (article.kind != "VIDEO") View.VISIBLE else View.GONE
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Layout is requested again on every scroll state change, as well as on every
            // selection.
            binding.articleViewPager.requestLayout()
        }
    }

    /**
     * Observer to [ArticleDetailViewModel.content] to show a [Article] if it's downloaded from
     * a "networkObjectID".
     */
    private val bookmarkObserver = Observer<ApiResult<NewsFeed?>> { response ->
        // The downloaded feed's first post is mapped to the article; other results leave it as it
        // was. A failed download shows the retry view, which downloads again.
        binding.retry.visibility = if (response is ApiResult.Error) View.VISIBLE else View.GONE
        if (response !is ApiResult.Success) return@Observer
        // A null anywhere along data, items or the first Post leaves article null.
        article = response.data?.data?.items?.filterIsInstance<Post>()?.firstOrNull()
            ?.let { articleMapper.mapPost(it) }

        // Pages that came from the arguments are kept; the downloaded article is used only when
        // there are none.
        if (articles.isEmpty()) {
            article?.let { articles.add(it) }
        }

        // Returns at once if the download gave no article.
        setupViewPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            article = it.getParcelable("args_article")
            // Video states and deep links show only the given article. Any other article is
            // expanded by the mapper into a list, keeping only the Article elements of the result.
            article?.let { articleController ->
                if (articleController.state == "VIDEOS" ||
                    articleController.state == "LATEST_VIDEO" ||
                    it.getBoolean("isDeepLink")
                ) {
                    articles.add(articleController)
                } else {
                    articles = ArrayList(articleMapper.mapArticle(articleController).filterIsInstance<Article>())
                }
            }
            contentId = it.getString("contentId") ?: ""
            // Downloads only for a deep link that has an id but no article. The result reaches
            // bookmarkObserver once onViewCreated observes content, since LiveData hands the
            // latest value to a new active observer.
            if (article == null &&
                contentId.isNotEmpty() &&
                it.getBoolean("isDeepLink")
            ) {
                articleViewModel.downloadContent(contentId)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the reference means a recreated view starts with no collector.
        bookmarkJob?.cancel()
        bookmarkJob = null
        super.onDestroyView()
    }

    /**
     * Route to home page if DetailFragment was used incorrectly by creating it without proper
     * arguments.
     */
    override fun onResume() {
        super.onResume()

        // Both empty means neither an article nor a content id was passed in, so nothing can be
        // shown.
        if (contentId.isEmpty() && article == null) {
            startActivity(IntentUtils.buildHomeIntent(requireContext()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume on a
        // new view.
        articleViewModel.content.observe(viewLifecycleOwner, bookmarkObserver)

        // Covers the case where onCreate had an article but the mapper returned no Article items,
        // so the page list is still empty.
        if (article != null && articles.isEmpty()) {
            article?.let { articles.add(it) }
        }

        setupViewPager()
        binding.apply {
            closeButton.setOnClickListener(this@DetailFragment)
            share.setOnClickListener(this@DetailFragment)
            save.setOnClickListener(this@DetailFragment)
            resetSize.setOnClickListener(this@DetailFragment)
            retry.setListener(DetailFragmentFunction(this@DetailFragment, 1) as () -> Unit)
        }
    }

    private fun setupViewPager() {
        // Called from onViewCreated and again after a download, so with no pages this simply waits
        // for the next call.
        if (articles.size <= 0) return
        binding.articleViewPager.apply {
            setPageTransformer(
                MarginPageTransformer(
                    dpToPx(25)
                )
            )
            // Turns off nested scrolling on the RecyclerView that ViewPager2 keeps as its child.
            children.firstOrNull { it is RecyclerView }?.isNestedScrollingEnabled = false
            registerOnPageChangeCallback(pageChangeListener)

            // The adapter is built once; later calls keep the existing one.
            if (adapter == null) adapter = ArticleViewPagerAdapter(this@DetailFragment, articles)
            // With several pages, the pager opens on the argument article's index without
            // animation. For example, a match at index 3 opens page 3, and no match (index -1) is
            // coerced to page 0.
            if (articles.size > 1) {
                binding.pullIndicator.visibility = View.GONE
                binding.pageIndicator.apply {
                    visibility = View.VISIBLE
                    attachViewPager(viewPager = binding.articleViewPager)
                }
                article?.let { currentArticle ->
                    currentPosition = articles.indexOfFirst { it.id == currentArticle.id }.coerceAtLeast(0)
                    setCurrentItem(currentPosition, false)
                }
            } else {
                // A single page starts at position 0 and shows the pull indicator instead of the
                // page indicator.
                currentPosition = 0
                binding.pullIndicator.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.resetSize -> {
                // Cycles the stored text size, treating a stored value that matches no TextSize as
                // MEDIUM. The next size is saved, the visible page reapplies it, and the click is
                // tracked with the new size as its text.
                val currentSize = TextSize.values().firstOrNull {
                    it.size == preferenceStorage.getTextSize()
                } ?: TextSize.MEDIUM

                val nextSize = currentSize.nextSize()
                preferenceStorage.setTextSize(nextSize.size)
                (childFragmentManager.findFragmentByTag("f${binding.articleViewPager.currentItem}") as? ArticleDetailFragment)
                    ?.applyTextSize()

                currentArticle?.let { article ->
                    val contentType = resolveContentType(article)
                    analyticsManager.trackClick(
                        textContent = nextSize.size.toString(),
                        module = Template.GENERAL_ARTICLE,
                        type = contentType,
                        dest = article.path,
                        action = ClickAction().apply {
                            this.contentId = article.resolvedSyndicateId
                            this.contentTitle = article.title
                        }
                    )
                }
            }
            R.id.share -> {
                currentArticle?.let { article ->
                    (activity as DetailActivity).transitionDone = true
                    analyticsManager.trackContentAction(
                        article.path,
                        Template.GENERAL_ARTICLE,
                        ActionModule.CLICK_TO_SHARE,
                        "share",
                        article.resolvedSyndicateId,
                        article.title,
                        resolveContentType(article)
                    )
                    startActivity(
                        IntentUtils.buildShareIntent(
                            article.title,
                            articleViewModel.shareManager.shareMap[article.networkObjectID] ?: article.url
                        )
                    )
                }
            }
            R.id.save -> {
                currentArticle?.let { article ->
                    val key = "article-" + article.resolvedSyndicateId
                    // Signed-in users toggle the bookmark in a coroutine. Signed-out users have
                    // the attempt tracked and are sent to sign in instead.
                    if (dashboardViewModel.isLoggedIn.value) {
                        viewLifecycleOwner.lifecycleScope.launch {
                            dashboardViewModel.toggleBookmark(article, key, Template.GENERAL_ARTICLE, resolveContentType(article))
                        }
                    } else {
                        dashboardViewModel.trackAction(
                            article.path,
                            Template.GENERAL_ARTICLE,
                            ActionModule.ITEM_SAVE_LOGIN_BAR,
                            key,
                            article.resolvedSyndicateId,
                            article.title,
                            contentType = resolveContentType(article)
                        )
                        identityLauncher.launch(IdentityArgs())
                    }
                }
            }
            // Hides the host's bottom sheet; if the activity has no behavior, nothing happens.
            R.id.closeButton -> {
                (activity as DetailActivity)
                    .bottomSheetBehavior
                    ?.apply { state = BottomSheetBehavior.STATE_HIDDEN }
            }
        }
    }

    /**
     * Reads the article on screen when the coroutine starts and stops if there is none. It
     * collects until cancelled by the next page selection or by the view's destruction;
     * collectLatest drops an unfinished icon update when a newer value arrives.
     */
    private suspend fun trackArticleBookmark() {
        val article = currentArticle ?: return
        dashboardViewModel.isBookmarked(article.networkObjectID).collectLatest { isBookmarked ->
            withContext(Dispatchers.Main) {
                binding.save.setImageResource(if (isBookmarked) R.drawable.ic_saved else R.drawable.ic_unsaved)
            }
        }
    }

    companion object {
        /**
         * Articles with a non-empty lead video URI are reported as ARTICLE_LEAD_VIDEO, all others
         * as ARTICLE.
         */
        private fun resolveContentType(article: Article) = if (article.leadVideoUri.isNotEmpty()) ContentType.ARTICLE_LEAD_VIDEO else ContentType.ARTICLE
    }
}
