/*
 * Handles taps on search result rows. A selection opens the article's tag URI through IntentUtils
 * and records a content impression. A bookmark callback records a content event and opens the
 * article through AppDeepLinkHelper. Both paths act only on Article items, and swipe and
 * item-action callbacks do nothing. Every call reads binding and injected services from the
 * fragment, so it must only run while the fragment's view exists.
 */
package com.cylara.news.news.discover.search

import android.net.Uri
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.model.Article
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.utils.IntentUtils

class ResultItemClickListener(private val fragment: SearchNewsFragment) :
    NewsFeedAdapter.OnItemClickListener {
    override fun onItemSelected(item: ListItemModel) {
        if (item is Article) {
            fragment.binding.searchBoxLayout.searchView.clearFocus()
            val intent = IntentUtils.createIntent(fragment.requireContext())
            // The tag URI becomes the intent data, and the eyebrow goes both into the "title"
            // extra and into the impression call.
            intent.data = Uri.parse(item.tagUri)
            intent.putExtra("title", item.eyebrow)
            fragment.requireContext().startActivity(intent)
            fragment.analyticsManager.trackContentImpression(
                ContentType.SEARCH_PAGE,
                Template.SEARCH_LANDING,
                item.eyebrow,
                "search"
            )
        }
    }

    override fun onItemBookmark(item: ListItemModel) {
        // Focus is cleared here for any item type, whereas onItemSelected clears it only for an
        // Article.
        fragment.binding.searchBoxLayout.searchView.clearFocus()
        if (item is Article) {
            fragment.analyticsManager.trackContentEvent(
                ContentType.SEARCH_PAGE,
                Template.SEARCH_LANDING,
                item.actionName,
                "search",
                item.resolvedSyndicateId,
                item.title
            )
            // The activity, not just a context, is passed along with the fragment's custom-tab
            // controller and the article.
            AppDeepLinkHelper.openArticle(
                fragment.requireActivity(),
                fragment.customTabServiceController,
                item
            )
        }
    }

    override fun onSwipe(swipeDirection: SwipeDirection) {}
    override fun onItemAction(item: ListItemModel) {
    }
}
