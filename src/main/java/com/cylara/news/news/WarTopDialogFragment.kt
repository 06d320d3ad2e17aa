/*
 * Shows a full-screen dialog for one article: station logo, thumbnail, tag, headline, summary and
 * timestamp, with buttons to close it or open the full story. The article comes lazily from
 * WarTopArticleProvider, and if that yields null, the dialog closes as soon as its view is
 * created. Views come from WarTopDialogBinder through a view-binding delegate. The dialog closes
 * on the close button, on See Full Story before the article opens, or when the swipe transition
 * reaches its end state, each time through dismissAllowingStateLoss.
 */
package com.cylara.news.news

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.config.ConfigUtils
import com.cylara.news.core.extensions.FragmentViewBindingPropertyDelegate
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.extension.isDarkMode
import com.cylara.news.extension.isLandscape
import com.cylara.news.model.bindClickableLabelDefaults
import com.cylara.news.model.bindSponsoredTimestamp
import com.cylara.news.model.bindSubtitle
import com.cylara.news.utils.LifecycleAnalytics
import com.cylara.news.utils.MarketUtils
import com.veldato.nbcots.nbcwashington.android.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class WarTopDialogFragment : Hilt_WarTopDialogFragment(R.layout.fragment_war_top_dialog), View.OnClickListener {

    override fun getTheme() = R.style.WarTopDialog

    @Inject
    lateinit var customTabServiceController: CustomTabServiceController

    @Inject
    lateinit var configUtils: ConfigUtils

    private val bindingDelegate =
        FragmentViewBindingPropertyDelegate(this, WarTopDialogBinder.instance)

    private val binding by bindingDelegate

    /**
     * lazy caches the provider's result, including null, so onViewCreated and onClick both see the
     * same article.
     */
    private val articleLazy = lazy(WarTopArticleProvider(this))

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> {
                close()
            }

            R.id.seeFullStory -> {
                // close() only commits the dismissal, so the fragment is still attached when
                // requireActivity supplies the host activity for opening the article.
                close()
                articleLazy.value?.let {
                    AppDeepLinkHelper.openArticle(requireActivity(), customTabServiceController, it)
                }
            }

        }
    }

    // Dismisses the dialog once the swipe-away transition has reached its end state
    private val animListener = object : TransitionAdapter() {

        override fun onTransitionCompleted(from: MotionLayout, to: Int) {
            // onTransitionCompleted fires on arrival at either end, and only the end state closes
            // the dialog.
            if (from.currentState == from.endState) {
                close()
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape, warTop's constraints are reset to the values cloned from the layout XML;
        // in portrait the current constraints are kept.
        if (requireContext().isLandscape) {
            val cs = ConstraintSet()
            cs.clone(requireContext(), R.layout.fragment_war_top_dialog)
            cs.applyTo(binding.warTop)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics observer is attached to the fragment lifecycle during creation, before any
        // view exists.
        lifecycle.addObserver(LifecycleAnalytics(lifecycle))
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, when the dialog's window exists; if the dialog or its window is
        // null, no system bars are hidden.
        dialog?.window?.run {
            // API 30 and above hide the system bars through the insets controller, while older
            // versions rely on the fullscreen flag and systemUiVisibility flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				setDecorFitsSystemWindows(false)
                insetsController?.hide(WindowInsets.Type.systemBars())
            } else {
				// Hide the navigation bar in immersive mode.
                addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close?.setOnClickListener(this)
        binding.seeFullStory.setOnClickListener(this)

        // The "dark" logo key is used in dark mode, and also whenever isRsnMarket() returns true,
        // even in light mode.
        val useDarkOverride = MarketUtils.isRsnMarket()
        val themeKey = if (requireContext().isDarkMode || useDarkOverride) "dark" else "light"
        binding.ivStationlogo?.run {
            val imageUrl = configUtils.resolveImageUrl(themeKey)
            // Coil loads the logo asynchronously and sets it on ivStationlogo when ready; a
            // missing logo view skips the request.
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(this)
                    .build()
            )
        }

        (binding.motionLayout as? MotionLayout)?.setTransitionListener(animListener)

        // With no article, the dialog closes instead of showing empty views.
        articleLazy.value?.also {
            binding.run {
                thumbnail.setImageUrl(it.largeImage)
                primaryTag.run {
                    bindClickableLabelDefaults(it)
                    setBackgroundResource(it.eyebrowBackground)
                }
                headline.bindSubtitle(it)
                val summaryText = it.subtitle
                summary.run {
                    setText(summaryText)
                    // An empty subtitle hides the summary view rather than leaving a blank gap.
                    isVisible = summaryText.isNotEmpty()
                }
                timeStamp.bindSponsoredTimestamp(it)
            }
        } ?: run {
            close()
        }

    }

    private fun close() {
        // dismissAllowingStateLoss still dismisses after the host has saved its state, where
        // dismiss() would throw.
        dismissAllowingStateLoss()
    }

    companion object

}
