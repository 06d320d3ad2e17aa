/*
 * Supplies a feed row that hosts a Compose vertical video carousel inside the shared compose_view
 * layout. The title is the section name, falling back to a string resource when that is null. The
 * caller must assign posts after construction and before bindContent runs.
 */
package com.cylara.news.ui.model

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.network.model.PostX
import com.cylara.news.network.model.VerticalVideoSection
import com.cylara.news.shared.databinding.ComposeViewBinding
import com.veldato.nbcots.nbcwashington.android.R

@StabilityInferred(parameters = 0)
class VerticalVideoCarouselViewModel(appContext: Context, verticalVideoSection: VerticalVideoSection,
) : ListItemModel {
    override fun getLayoutResId(): Int = R.layout.compose_view
    val title: String = verticalVideoSection.name ?: appContext.getString(R.string.vertical_video)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var posts: List<PostX>
    override fun onRecycle() = Unit

    override fun bindContent(
        viewbinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener,
    ) {
        val binding = viewbinding as ComposeViewBinding

        // An empty list skips setContent, so the ComposeView keeps whatever content it already
        // had.
        if (posts.isNotEmpty()) {
            // Compose the carousel from the posts, this model and the click listener
            binding.composeView.setContent {
                VerticalVideoCarousel(posts, this, itemClickListener)
            }
        }
    }
}
