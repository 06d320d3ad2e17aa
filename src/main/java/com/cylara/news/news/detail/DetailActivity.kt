/*
 * Hosts an article's DetailFragment inside a bottom sheet, with a Material container-transform
 * animation when entering and returning. onCreate sets up all window transitions before calling
 * super. onPostCreate reads the intent extras and attaches the sheet callback. On a fresh start
 * only, it adds the fragment with those extras and expands the sheet once the transaction commits.
 * Hiding the sheet finishes the activity.
 */
package com.cylara.news.news.detail

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.core.extensions.ActivityBindingPropertyDelegate
import com.cylara.news.home.databinding.ActivityDetailBinding
import com.cylara.news.model.Article
import com.cylara.news.player.ShareListener
import com.veldato.nbcots.nbcwashington.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * This Activity will host details of an article.
 */
@AndroidEntryPoint
class DetailActivity : Hilt_DetailActivity(), ShareListener {

    private val binding by ActivityBindingPropertyDelegate(this, ActivityDetailBinding::inflate)

    /**
     * Assigned in onPostCreate, so reading it before then throws.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Set to true by onShare.
     */
    var transitionDone: Boolean = false

    @Inject
    lateinit var analyticDispatcher: AnalyticsDispatcher

    override fun getRootView(): View? = binding?.rootLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        val activity = this
        // Window features must be requested before super.onCreate sets up content, which is why
        // the whole transition setup comes before super.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

        // Shared-element transitions pair this view with the element that carries the same
        // transition name in the launching activity.
        findViewById<View>(android.R.id.content).transitionName = "shared_element_container"

        val sharedElementCallback: MaterialContainerTransformSharedElementCallback =
            MaterialContainerTransformSharedElementCallback().apply {
                // Lets the transform morph the shape of a Shapeable shared view.
                shapeProvider = MaterialContainerTransformSharedElementCallback.ShapeableViewShapeProvider()
            }
        setEnterSharedElementCallback(sharedElementCallback)

        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            // Only the enter transition uses a transparent container; the return transition keeps
            // the default color.
            containerColor = activity.getColor(android.R.color.transparent)
            // 1000 ms here and again for the return transition.
            duration = 1000
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 1000
        }
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Defaults to false when the extra is absent.
        val isDeepLink = intent.getBooleanExtra("isDeepLink", false)

        // A missing contentId becomes an empty string, never null.
        val contentId: String = intent.getStringExtra("contentId").orEmpty()
        val article: Article? = intent.getParcelableExtra("article")
        // BottomSheetBehavior.from throws unless the container's layout params carry a
        // BottomSheetBehavior.
        bottomSheetBehavior = binding!!.fragmentContainer.let { BottomSheetBehavior.from(it) }
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it; only the sheet is re-expanded.
        if (savedInstanceState == null) {
            if (isDeepLink) {
                // Reset the pageId here
                analyticDispatcher.currentPageId = ""
            }
            supportFragmentManager.commit {
                add(
                    R.id.detail_fragment,
                    DetailFragment().apply {
                        arguments = bundleOf(
                            "args_article" to article,
                            "contentId" to contentId,
                            "isDeepLink" to isDeepLink
                        )
                    },
                    DetailFragment::class.java.name
                )
                // Expanding after the commit opens the sheet only once the fragment has been
                // added.
                runOnCommit {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onShare() {
        transitionDone = true
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Swiping the sheet away fully hidden is treated as closing the screen.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                finish()
            }
        }
    }
}
