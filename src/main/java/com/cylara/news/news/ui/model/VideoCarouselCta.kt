/*
 * A see-more call-to-action row for a video carousel: binding it wires the CTA layout so that a
 * click passes this model, with its module name and video article, to the listener's
 * onItemBookmark. As a data class, instances with equal fields compare equal.
 */
package com.cylara.news.news.ui.model

import android.view.View
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.home.databinding.SeeMoreCtaBinding
import com.cylara.news.model.Article
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

data class VideoCarouselCta(val moduleName: String?, val videoArticle: Article) : ListItemModel {

    override fun getLayoutResId(): Int = R.layout.see_more_cta

    override fun bindContent(
        viewBinding: ViewBinding,
        itemClickListener: NewsFeedAdapter.OnItemClickListener
    ) {
        val binding = viewBinding as SeeMoreCtaBinding
        val clickListener = View.OnClickListener { itemClickListener.onItemBookmark(this) }
        binding.ctaLayout.setOnClickListener(clickListener)
    }

    override fun onRecycle() = Unit
}
