/*
 * Handles feed interactions for the latest fragment, sending analytics through the fragment's
 * injected manager and then navigating or opening content. Only Article items lead to any action;
 * other item types, swipes and item actions are ignored.
 */
package com.cylara.news.news.latest

import androidx.navigation.Navigation
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.model.Article
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R

class LatestNewsItemClickListener(private val fragment: LatestNewsFragment) : NewsFeedAdapter.OnItemClickListener
{
    override fun onSwipe(swipeDirection: SwipeDirection) {}

    // Tracks an impression with the HOME type and "latest news" module whatever the tab, then
    // navigates to the article's section by eyebrow and tag uri through the activity's nav
    // controller for fragmentHomeContainer.
    override fun onItemSelected(item: ListItemModel) {
        when (item) {
            is Article -> {
                fragment.analyticsManager.trackContentImpression(
                    contentId = ContentType.HOME,
                    cta = Template.LATEST,
                    page = item.eyebrow,
                    module = "latest news",
                )

                AppDeepLinkHelper.navigateToSection(
                    Navigation.findNavController(fragment.requireActivity(), R.id.fragmentHomeContainer),
                    item.eyebrow,
                    item.tagUri
                )
            }
        }
    }

    // Records a content event whose type and path follow the fragment's current tab, then opens
    // the article through the fragment's custom tab controller.
    override fun onItemBookmark(item: ListItemModel) {
        when (item) {
            is Article -> {
                fragment.analyticsManager.trackContentEvent(
                    contentType = if (fragment.isNewsTab) ContentType.HOME else ContentType.VIDEO,
                    template = Template.LATEST,
                    name = item.actionName,
                    path = if (fragment.isNewsTab) "latest news" else "latest videos",
                    id = item.resolvedSyndicateId,
                    title = item.title
                )

                AppDeepLinkHelper.openArticle(
                    fragment.requireActivity(),
                    fragment.customTabServiceController,
                    item
                )
            }
        }
    }

    override fun onItemAction(item: ListItemModel)
    {
    }
}
