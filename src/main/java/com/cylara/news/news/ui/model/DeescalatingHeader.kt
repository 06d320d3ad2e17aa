/*
 * Header row on the continuing_coverage_header layout that shows an optional eyebrow and title and
 * passes taps on its container to onItemBookmark with itself. isContinuingCoverage picks between
 * two heading styles; uri and url are carried but not read during binding.
 */
package com.cylara.news.news.ui.model

import android.view.View
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.home.databinding.ContinuingCoverageHeaderBinding
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R
import androidx.viewbinding.ViewBinding

data class DeescalatingHeader(
    val title: String,
    val eyebrow: String,
    val uri: String,
    val url: String,
    val isContinuingCoverage: Boolean
): ListItemModel {
    override fun getLayoutResId(): Int {
        return R.layout.continuing_coverage_header
    }

    override fun bindContent(
        viewbinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener
    ) {
        val binding = viewbinding as ContinuingCoverageHeaderBinding

        binding.container.setOnClickListener { itemClickListener.onItemBookmark(this) }
        val eyebrowText = binding.eyebrowText
        eyebrowText.text = eyebrow
        // Visibility is set in both branches because a recycled view may come from an item with
        // the opposite case; an empty eyebrow collapses and takes no space.
        if (eyebrow.isEmpty()) {
            eyebrowText.visibility = View.GONE
        } else {
            eyebrowText.visibility = View.VISIBLE
        }
        val titleText = binding.titleText
        titleText.text = title
        val isGone = title.isEmpty()
        titleText.visibility =  if (isGone) View.GONE else View.VISIBLE
        // Continuing coverage gets Heading3, anything else Heading2. The style is reapplied on
        // every bind, so a recycled view does not keep the previous item's style.
        titleText.setTextAppearance(if (isContinuingCoverage) R.style.Heading3 else R.style.Heading2)
    }

    override fun onRecycle() { }
}
