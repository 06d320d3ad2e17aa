/*
 * Binds the held article into one of three end-card layouts, chosen by the binding's runtime type;
 * set article and compact before binding, as only the next-video card reads compact.
 */
package com.cylara.news.player.model

import android.view.View
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.model.Article
import com.cylara.news.shared.databinding.LayoutNextVideoCardBinding
import com.cylara.news.shared.databinding.LayoutVideoEndCardBinding
import com.cylara.news.shared.databinding.LayoutVideoEndCardFullscreenBinding
import com.cylara.news.ui.model.ListItemModel

class VideoEndCardViewModel : ListItemModel {
    override fun getLayoutResId(): Int = 0

    var compact = false
    var article: Article? = null

    override fun bindContent(
        viewbinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener,
    ) {
        // Other binding types are ignored, and a null article passes null to the image and text
        // setters.
        when (viewbinding) {
            is LayoutVideoEndCardBinding -> {
                // This thumbnail may be absent from the binding, so the safe call skips it.
                viewbinding.thumbnail?.setImageUrl(article?.thumbnailImage)
            }
            is LayoutVideoEndCardFullscreenBinding -> {
                viewbinding.thumbnail.setImageUrl(article?.thumbnailImage)
            }
            is LayoutNextVideoCardBinding -> {
                viewbinding.apply {
                    thumbnail.setImageUrl(article?.thumbnailImage)
                    title.maxLines = if (compact) 2 else 1
                    title.text = article?.title
                    playIcon.visibility = if (compact) View.GONE else View.VISIBLE
                    duration.text = article?.formattedLength
                    // Skipped for a null article, so duration keeps its earlier visibility.
                    article?.let { duration.visibility = it.durationVisibility }

                }
            }
        }
    }

    /**
     * Nothing is released on recycle.
     */
    override fun onRecycle() {

    }
}
