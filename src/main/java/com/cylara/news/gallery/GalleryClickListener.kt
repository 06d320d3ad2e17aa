/*
 * Handles taps on the gallery screen. Type 0 finishes the hosting activity, and every other type
 * shares the gallery held by the owning GalleryFragment, using that fragment's title and analytics
 * manager.
 */
package com.cylara.news.gallery

import android.view.View
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.utils.IntentUtils

class GalleryClickListener(private val galleryFragment: GalleryFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            ACTION_GO_BACK -> galleryFragment.activity?.finish()
            // Any other type shares the gallery
            else -> {
                // This is set before the early returns below, so it stays set even when no share
                // happens.
                galleryFragment.ignoreNextResume = true
                val context = galleryFragment.requireContext()
                val gallery1 = galleryFragment.gallery ?: return
                // With no URL, nothing is tracked or shared. A missing path is tracked as an empty
                // string.
                val shareUrl = gallery1.url ?: return
                galleryFragment.analyticsManager.trackContentShare(
                    ContentType.GALLERY,
                    Template.GALLERY,
                    gallery1.path ?: "",
                    galleryFragment.title,
                )
                context.startActivity(IntentUtils.buildIntent(galleryFragment.title, shareUrl))
            }
        }
    }

    companion object {
        private const val ACTION_GO_BACK = 0
    }
}
