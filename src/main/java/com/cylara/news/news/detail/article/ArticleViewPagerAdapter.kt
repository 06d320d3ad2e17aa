/*
 * Supplies one detail page per article for a `ViewPager2` inside `DetailFragment`. Each position's
 * `kind` picks the page class: video, gallery or article detail. Pages receive their data through
 * argument bundles instead of constructor parameters.
 */
package com.cylara.news.news.detail.article

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.gallery.GalleryFragment
import com.cylara.news.model.Article
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Kind.GALLERY
import com.cylara.news.network.model.Kind.POST
import com.cylara.news.network.model.Kind.VIDEO
import com.cylara.news.news.detail.DetailFragment
import com.cylara.news.news.detail.video.VideoDetailFragment

class ArticleViewPagerAdapter(
    fragment: DetailFragment,
    private val articles: List<Article>
) : FragmentStateAdapter(
    fragment.childFragmentManager,
    fragment.viewLifecycleOwner.lifecycle,
) {
    override fun getItemCount(): Int {
        return articles.size
    }

    override fun createFragment(position: Int): Fragment {
        // The kind is matched by name; `Kind.valueOf` throws `IllegalArgumentException` if the
        // string matches no constant.
        return when (Kind.valueOf(articles[position].kind.toString())) {
            VIDEO -> VideoDetailFragment().apply {
                arguments = bundleOf("args_article" to articles[position])
            }
            POST -> ArticleDetailFragment().apply {
                arguments = bundleOf("args_article" to articles[position])
            }
            // A gallery page gets only the network object id, not the whole article.
            GALLERY -> GalleryFragment().apply {
                arguments = bundleOf("args_network_object_id" to articles[position].networkObjectID)
            }
            else -> {
                // Every other kind falls back to the plain article page.
                ArticleDetailFragment().apply {
                    arguments = bundleOf("args_article" to articles[position])
                }
            }
        }
    }
}
