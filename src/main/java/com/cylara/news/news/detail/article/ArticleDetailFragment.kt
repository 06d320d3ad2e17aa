package com.cylara.news.news.detail.article

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import com.cylara.news.analytics.adobe.VideoEvent
import com.cylara.news.browser.NbcDeeplinkWebViewClient
import com.cylara.news.home.databinding.FragmentArticleDetailBinding
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Video
import com.cylara.news.news.detail.DetailActivity
import com.cyratra.android.tblweb.TBLWebUnit
import dagger.hilt.android.AndroidEntryPoint

/**
 * One article page of the detail pager: the article's web page, with the featured video above it
 * (played by DetailBaseFragment into featured_video_container), pull-to-refresh, and full-screen
 * embeds that Back leaves first. The content is downloaded by the article's network object id.
 */
@UnstableApi
@AndroidEntryPoint
class ArticleDetailFragment :
    Hilt_ArticleDetailFragment<FragmentArticleDetailBinding>(FragmentArticleDetailBinding::inflate) {

    val viewModel: ArticleDetailViewModel by viewModels()

    /**
     * True between onResume and onPause; videos and deferred actions only run while it holds.
     */
    @JvmField
    var isActivityOnTop: Boolean = false

    /**
     * A video asked for while the page was not on top; ArticleDetailRunnable plays it later.
     */
    @JvmField
    var pendingVideo: Video? = null

    /**
     * Kept so the Back callback can close a full-screen embed; cleared with the view.
     */
    private var chromeClient: WebChromeClient? = null

    /**
     * The page's recommendation unit, on the article's web view while the view exists; the detail
     * sheet asks it for content again when the page is paged to.
     */
    var tblWebUnit: TBLWebUnit? = null

    /**
     * Enabled only while an embed is full screen (see ArticleDetailFunction case 3): Back then
     * leaves full screen instead of the page.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            chromeClient?.onHideCustomView()
        }
    }

    /**
     * canScrollVertically(-1) is false only at the very top of the page.
     */
    private val scrollToTopListener = View.OnScrollChangeListener { view, _, _, _, _ ->
        // The sheet may be dragged down only while the page is scrolled to its top.
        (activity as? DetailActivity)?.bottomSheetBehavior?.isDraggable = !view.canScrollVertically(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Case 0 yields the chrome client. It is kept in a field so backPressedCallback can reach
        // onHideCustomView.
        val client = ArticleDetailFunction(this, 0).invoke(requireActivity()) as WebChromeClient
        chromeClient = client
        binding.webView.apply {
            configureSettings()
            // Set before the first load so the page opens at the stored size.
            settings.textZoom = viewModel.preferenceStorage.getTextSize()
            webViewClient = NbcDeeplinkWebViewClient(viewModel.urlHelper, viewModel.configUtils)
            webChromeClient = client
        }
        binding.swipeRefresh.setOnRefreshListener {
            // Case 2 reloads the page and always downloads the content again, even when it has
            // already been loaded.
            loadArticle(2)
        }

        viewModel.content.observe(viewLifecycleOwner) { result ->
            if (result !is ApiResult.Loading) {
                binding.swipeRefresh.isRefreshing = false
            }
            if (result is ApiResult.Success) {
                // Set only on success, so a failed download is tried again by the next
                // loadArticle.
                viewModel.isLoaded = true
            }
        }

        // Case 1 downloads only when nothing has been loaded yet. The view model outlives the
        // view, so a recreated view does not download again.
        loadArticle(1)
        tblWebUnit = TBLWebUnit(binding.webView).also { it.fetchContent() }
        // Refresh and the sheet drag follow once the page is laid out.
        view.post(ArticleDetailRunnable(this, 0))
    }

    /**
     * Loads the article's page, with the stored consent string added by the ArticleDetailFunction
     * case given, and downloads its content unless that was done already.
     */
    private fun loadArticle(caseId: Int) {
        // An article without a URL still has its content downloaded below.
        if (article.url.isNotEmpty()) {
            val builder = Uri.parse(article.url).buildUpon()
            ArticleDetailFunction(this, caseId).invoke(builder)
            binding.webView.loadUrl(builder.build().toString())
        }
        if (!viewModel.isLoaded || caseId == 2) {
            // Falls back to the numeric id when networkObjectID is empty.
            val id = article.networkObjectID.ifEmpty { article.id.toString() }
            viewModel.downloadContent(id)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before the pending video is posted, because playVideo plays only while this is true.
        isActivityOnTop = true
        applyTextSize()
        if (pendingVideo != null && hasBinding()) {
            binding.root.post(ArticleDetailRunnable(this, 1))
        }
    }

    override fun onPause() {
        // Cleared before super.onPause, so a video asked for from here on is queued.
        isActivityOnTop = false
        super.onPause()
    }

    /**
     * A video for a page that is not on top waits in [pendingVideo].
     */
    override fun playVideo(video: Video?) {
        if (!isActivityOnTop) {
            // Only the latest request is kept, and a null video clears it.
            pendingVideo = video
            return
        }
        pendingVideo = null
        super.playVideo(video)
    }

    override fun onVideoComplete() {
        // no-op
    }

    override fun onVideoEvent(event: VideoEvent) {
        // no-op
    }

    /**
     * Shows the page at the text size the user chose last (a percentage, TextSize).
     */
    fun applyTextSize() {
        if (hasBinding()) {
            binding.webView.settings.textZoom = viewModel.preferenceStorage.getTextSize()
        }
    }

    fun enableRefresh() {
        if (hasBinding()) {
            binding.swipeRefresh.isEnabled = true
        }
    }

    /**
     * While enabled, the detail sheet can be dragged down only when the page is at its top.
     */
    fun enableTransitionListener(enabled: Boolean) {
        if (!hasBinding()) return
        // Passing null removes the listener.
        binding.webView.setOnScrollChangeListener(if (enabled) scrollToTopListener else null)
        if (!enabled) {
            (activity as? DetailActivity)?.bottomSheetBehavior?.isDraggable = true
        }
    }

    override fun onDestroyView() {
        // Dropped with the view they belong to; the next onViewCreated sets them again.
        chromeClient = null
        tblWebUnit = null
        super.onDestroyView()
    }
}
