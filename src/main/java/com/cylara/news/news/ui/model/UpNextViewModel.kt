/*
 * Binds one card of an up-next video list: its eyebrow, headline, thumbnail and a label that reads
 * up next, now playing or the video's length. Three flags set from outside pick the label, and
 * isUpNext and isNowPlaying are derived from them. The root view is tagged with this model, and a
 * click passes the model to the listener's onItemBookmark.
 */
package com.cylara.news.news.ui.model

import android.view.View
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.home.databinding.UpNextVideoCardBinding
import com.cylara.news.model.Article
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

class UpNextViewModel : ListItemModel {

    override fun getLayoutResId(): Int = R.layout.up_next_video_card

    override fun bindContent(viewBinding: ViewBinding, itemClickListener: NewsFeedAdapter.OnItemClickListener) {
        val binding = viewBinding as UpNextVideoCardBinding
        val rootView = binding.rootLayout
        rootView.tag = this
        rootView.setOnClickListener(View.OnClickListener { itemClickListener.onItemBookmark(this) })

        // article must hold an Article before binding, since each cast here throws otherwise.
        val eyebrow = (article as Article).eyebrow
        with (binding.primaryTagText) {
            text = eyebrow
            visibility = if ((article as Article).eyebrow.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // Example: isActive and isUpNextArticle true with isPlaying false gives the up-next text.
        // With all three true, neither flag holds, so the label falls back to the video's length.
        val labelValue = when {
            isUpNext -> rootView.context.getString(R.string.up_next)
            isNowPlaying -> rootView.context.getString(R.string.now_playing)
            else -> (article as Article).formattedLength
        }

        with(binding.labelText) {
            text = labelValue
            isSelected = isActive && isUpNextArticle
            // The duration label is only shown for items that are neither up next nor playing
            visibility = if (isUpNext || isNowPlaying ||
                (!isUpNextArticle && !isPlaying && (article as Article).durationVisibility == View.VISIBLE)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setTextAppearance(
                when {
                    isUpNext -> R.style.UpNextLabel_UpNext
                    isNowPlaying -> R.style.UpNextLabel
                    else -> R.style.UpNextLabel_Duration
                }
            )
        }

        binding.headlineText.text = (article as Article).title
        binding.thumbnailView.setImageUrl((article as Article).thumbnailImage)
    }

    override fun onRecycle() {}

    /**
     * Both derived flags need isActive, and they exclude each other because one needs isPlaying
     * false and the other needs it true.
     */
    val isUpNext: Boolean
        get() = isActive && isUpNextArticle && !isPlaying

    val isNowPlaying: Boolean
        get() = isActive && isPlaying && !isUpNextArticle

    var article: ListItemModel? = null

    var isUpNextArticle = false
    var isPlaying = false
    var isActive = false
}
