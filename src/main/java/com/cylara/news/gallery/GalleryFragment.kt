/*
 * Shows a gallery's slides in a swipeable pager with a toolbar, page indicator, share button and a
 * "page of total" label. The gallery comes either from the fragment arguments or, when a network
 * object id is given, from a feed downloaded through ArticleDetailViewModel. In both cases
 * setupViews builds the screen once the gallery is known. Each page change records a swipe and
 * refreshes the label. A zoom flag from an activity-scoped view model blocks swiping, and
 * onResume/onPause start and reset analytics.
 */
package com.cylara.news.gallery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.analytics.AnalyticsManager
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.core.extensions.shareArticle
import com.cylara.news.home.databinding.FragmentGalleryBinding
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.Post
import com.cylara.news.news.detail.ArticleDetailViewModel
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment<FragmentGalleryBinding>(FragmentGalleryBinding::inflate) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var analyticDispatcher: AnalyticsDispatcher

    // fragment arguments:
    private var selectedPosition = 0
    /**
     * Null until the arguments or the download supply it; setupViews, the label and the analytics
     * in onResume do nothing useful while it is null.
     */
    var gallery: Gallery? = null
    var title: String = ""
    private var section: String? = null
    /**
     * Empty means the gallery was passed in the arguments rather than downloaded.
     */
    private var networkObjectId: String = ""
    /**
     * Null until the first page is selected, so the initial selection is not recorded as a swipe.
     */
    private var lastPosition: Int? = null

    private val articleViewModel: ArticleDetailViewModel by viewModels()
    /**
     * Scoped to the activity, so every fragment in the same activity that uses this view model
     * sees one shared zoomState.
     */
    private val galleryViewModel: GalleryViewModel by activityViewModels()
    /**
     * When true, the next onResume skips its analytics once, because the flag is cleared at the
     * end of every onResume.
     */
    var ignoreNextResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            networkObjectId = it.getString(ARGS_NETWORK_OBJECT_ID).orEmpty()

            // Title, gallery, position and section are read only when nothing is to be downloaded;
            // otherwise articleObserver sets gallery and title.
            if (networkObjectId.isNullOrEmpty()) {
                title = it.getString(ARGS_TITLE).orEmpty()
                gallery = it.getParcelable<Gallery>(ARGS_GALLERY)!!
                selectedPosition = it.getInt(ARGS_SELECTED_POSITION)
                section = it.getString(ARGS_SECTION)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        analyticDispatcher.notifyKitsReset()
    }

    override fun onResume() {
        super.onResume()

        // While a download is still pending, gallery is null and nothing is tracked on this
        // resume.
        if (!ignoreNextResume) {
            gallery?.let {
                analyticsManager.trackGallery(title, it, section)
                analyticDispatcher.trackPostPage(it)
                analyticDispatcher.dispatch { kit ->
                    kit.startPostEngagement(it)
                }
            }

        }

        ignoreNextResume = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page on screen is saved so that onViewCreated can restore it in place of the
        // position from the arguments.
        outState.putInt(
            SAVED_STATE_CURRENT_POSITION,
            binding.galleryViewPager.currentItem
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            selectedPosition = it.getInt(SAVED_STATE_CURRENT_POSITION)
        }
        // With an id, the views are built only after the observer gets a successful result.
        if (networkObjectId.isNotEmpty()) {
            articleViewModel.content.observe(viewLifecycleOwner, articleObserver)
            articleViewModel.downloadContent(networkObjectId)
        } else {
            setupViews()
        }
        // Retry starts a new download with the same id, and the result comes back through
        // articleObserver.
        binding.retry.setListener {
            articleViewModel.downloadContent(networkObjectId)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // starts again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Swiping is turned off while a slide is zoomed, so pan gestures don't change the
                // page.
                galleryViewModel.zoomState.collect { isZoomed ->
                    binding.galleryViewPager.isUserInputEnabled = !isZoomed
                }
            }
        }
    }


    private fun setupViews() = with(binding) {
        toolbar.apply {
            setTitle(title)
            setNavigationIcon(R.drawable.ic_close_white)
            setNavigationOnClickListener {
                requireActivity().finish()
            }
        }
        // Without slides, the pager, share button and label are not set up; only the toolbar is.
        gallery?.slides?.let { slides ->

            galleryViewPager.adapter = GalleryViewPagerAdapter(this@GalleryFragment, slides)
            galleryViewPager.apply {
                registerOnPageChangeCallback(GalleryPageChangeCallback())
                setPageTransformer(MarginPageTransformer(dpToPx(25)))
                // The indicator and the restored position apply only to multi-slide galleries; a
                // single slide stays on item 0.
                if (slides.size > 1) {
                    pageIndicator.apply {
                        visibility = View.VISIBLE
                        attachViewPager(galleryViewPager)
                        unselectedPaint.color = context.getColor(R.color.primaryDark)
                    }
                    setCurrentItem(selectedPosition, false)
                }
            }
            imgShare.apply {
                // Share is visible only when the gallery is also a Post with a non-null url.
                visibility =
                    if ((gallery as? Post)?.url != null) View.VISIBLE else View.GONE
                setOnClickListener {
                    requireActivity().shareArticle(
                        title,
                        gallery?.url ?: ""
                    )
                }
            }

            // Example: selectedPosition 2 in a five-slide gallery passes 3 and 5 to the pagination
            // string.
            updatePaginationInfo(selectedPosition)
        }
    }

    private val articleObserver =
        Observer<ApiResult<NewsFeed?>> { resource ->
            when (resource) {
                is ApiResult.Success -> {
                    // The gallery is the first post of the downloaded feed.
                    val post = resource.data?.data?.items?.filterIsInstance<Post>()?.firstOrNull()
                    // If the first Post of the feed is not a Gallery, gallery becomes null and
                    // setupViews only configures the toolbar.
                    gallery = post as? Gallery
                    title = post?.title ?: ""
                    setupViews()
                }

                else -> {}
            }
        }

    /**
     * Registered once per setupViews call. ViewPager2 also calls it for the initial item, and that
     * first call only sets lastPosition.
     */
    inner class GalleryPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            lastPosition?.let {
                // Moving from page 3 to page 2 reports SWIPE_RIGHT; moving from 2 to 3, or staying
                // on the same page, reports SWIPE_LEFT. The label is "weather" whenever section is
                // non-null, whatever its value, and otherwise the Post path or an empty string.
                analyticsManager.trackSwipe(
                    ActionModule.PAGE_SWIPE,
                    if (it > position) SwipeDirection.SWIPE_RIGHT else SwipeDirection.SWIPE_LEFT,
                    Template.GALLERY,
                    section?.let { "weather" } ?: (gallery as? Post)?.path.orEmpty(),
                )
            }

            lastPosition = position
            updatePaginationInfo(position)
        }
    }

    private fun updatePaginationInfo(position: Int) {
        with(binding) {
            // With no gallery or no slides, the total shown is 0.
            val totalCount = gallery?.slides?.size ?: 0
            val text = getString(
                R.string.gallery_pagination_info,
                position + 1,
                totalCount
            )
            textPageCount.text = text
        }
    }

    companion object {
        /**
         * With a network object id the gallery is downloaded; otherwise the gallery, title,
         * selected position and section are passed in the arguments.
         */
        fun newInstance(
            title: String = "",
            gallery: Gallery? = null,
            selectedPosition: Int = 0,
            section: String? = null,
            networkObjectId: String = ""
        ) = GalleryFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_NETWORK_OBJECT_ID, networkObjectId)
                putString(ARGS_TITLE, title)
                putParcelable(ARGS_GALLERY, gallery)
                putInt(ARGS_SELECTED_POSITION, selectedPosition)
                putString(ARGS_SECTION, section)
            }
        }

        /**
         * Argument keys shared by newInstance and onCreate.
         */
        private const val ARGS_NETWORK_OBJECT_ID = "args_network_object_id"
        private const val ARGS_TITLE = "args_title"
        private const val ARGS_GALLERY = "args_gallery"
        private const val ARGS_SELECTED_POSITION = "args_selected_position"
        private const val ARGS_SECTION = "args_section"
        /**
         * Key for the page saved in onSaveInstanceState and read back in onViewCreated.
         */
        private const val SAVED_STATE_CURRENT_POSITION = "saved_state_current_position"
    }
}
