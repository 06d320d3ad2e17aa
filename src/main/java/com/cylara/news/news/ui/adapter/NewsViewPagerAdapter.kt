/*
 * Supplies ViewPager2 pages from a list of top-nav items and picks each page's fragment by
 * matching substrings in that item's URI value. Pages are kept in the host fragment's child
 * fragment manager and follow its view lifecycle. The adapter can therefore only be built once the
 * host's view exists.
 */
package com.cylara.news.news.ui.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.NewsFragment
import com.cylara.news.news.alertinbox.AlertInboxFragment
import com.cylara.news.news.latest.LatestNewsFragment
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.videohub.VideoHubFragment

class NewsViewPagerAdapter(
    fragment: NewsFragment,
    private val topNavItems: ArrayList<TopNavItem>?
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // A null list gives an item count of zero, so no position is requested in that case; the
        // !! relies on this.
        val item = topNavItems!![position]
        val uriValue = item.uriValue ?: ""
        // The checks run in order and the first match wins. A null uriValue becomes empty and
        // falls to the else branch. For example, a URI containing "://tab/video?filter=latest"
        // gets LatestNewsFragment.
        return when {
            uriValue.contains("://tab/news?filter=top-news") -> {
                TopNewsFragment().also {
                    it.arguments = bundleOf(
                        "args_top_nav" to item
                    )
                }
            }
            uriValue.contains("://tab/news?filter=latest") -> {
                LatestNewsFragment().also {
                    it.arguments = bundleOf(
                        "args_top_nav" to item
                    )
                }
            }
            // The video hub receives its item under the key "args", not "args_top_nav" like the
            // other pages.
            uriValue.contains("://tab/video?filter=video") -> {
                VideoHubFragment().also {
                     it.arguments = bundleOf("args" to item)
                }
            }
            uriValue.contains("://tab/video?filter=latest") -> {
                LatestNewsFragment().also {
                    it.arguments = bundleOf(
                        "args_top_nav" to item
                    )
                }
            }
            else -> {
                // Any URI that matches none of the patterns gets an alert inbox with no arguments.
                AlertInboxFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        return topNavItems?.size ?: 0
    }

    companion object {
    }
}
