/*
 * Turns the top news feed's row events into analytics calls and navigation, reaching services and
 * the view model through the TopNewsFragment it is given. Each handler records its analytics event
 * before it opens anything: a section through the home container's nav controller, an article
 * through AppDeepLinkHelper, a deep link, a custom tab or the vertical video player. The handlers
 * call requireActivity or requireContext, so they expect the fragment to be attached when a row is
 * tapped.
 */
package com.cylara.news.news.topnews

import android.content.ComponentName
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.navigation.Navigation
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VerticalVideoActionName
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.model.Article
import com.cylara.news.network.model.Video
import com.cylara.news.news.ui.model.DeescalatingHeader
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.news.ui.model.VideoCarouselCta
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.model.VideoPlayList
import com.veldato.nbcots.nbcwashington.android.R
import timber.log.Timber

class TopNewsItemClickListener(val fragment: TopNewsFragment) : NewsFeedAdapter.OnItemClickListener {

    /**
     * A horizontal swipe is recorded as a vertical video swipe, with top news as the destination
     * template.
     */
    override fun onSwipe(swipeDirection: SwipeDirection) {
        fragment.analyticsManager.trackSwipe(
            tab = ActionModule.VERTICAL_VIDEO_HORIZONTAL_SWIPE,
            swipe = swipeDirection,
            destinationTemplate = Template.TOP_NEWS
        )
    }

    override fun onItemSelected(item: ListItemModel) {
        // Only Article rows respond here; the eyebrow serves as both the tracked page and the
        // section title.
        if (item is Article) {

            with(fragment) {
                analyticsManager.trackContentImpression(
                    contentId = ContentType.HOME,
                    cta = Template.TOP_NEWS,
                    page = item.eyebrow,
                    module = "top news"
                )
                AppDeepLinkHelper.navigateToSection(
                    controller = Navigation.findNavController(requireActivity(), R.id.fragmentHomeContainer),
                    title = item.eyebrow,
                    uri = item.tagUri
                )
            }
        }
    }

    override fun onItemBookmark(item: ListItemModel) {

        // Branches are tried in order, so the first type that matches wins; rows of any other type
        // do nothing.
        when {
            item is Article -> fragment.apply {

                analyticsManager.trackContentEvent(
                    contentType = ContentType.HOME,
                    template = Template.TOP_NEWS,
                    name = item.actionName,
                    path = "top news",
                    id = item.resolvedSyndicateId,
                    title = item.title
                )
                AppDeepLinkHelper.openArticle(requireActivity(), customTabServiceController, item)
            }

            // A section header tracks its own title and opens the section at its URI.
            item is SectionHeader -> fragment.apply {

                analyticsManager.trackContentSelect(
                    contentId = ContentType.HOME,
                    cta = Template.TOP_NEWS,
                    page = item.title,
                    module = "top news"
                )

                AppDeepLinkHelper.navigateToSection(
                    Navigation.findNavController(requireActivity(), R.id.fragmentHomeContainer),
                    item.title,
                    item.uri
                )
            }

            item is DeescalatingHeader -> fragment.apply {
                // A non-empty URI wins over the URL; when both are empty, the tap is only logged.
                when {
                    item.uri.isNotEmpty() -> {
                        // The deep link is dispatched with a TopNewsActionHandler bound to the
                        // same fragment.
                        AppDeepLinkHelper.dispatchUri(
                            requireContext(),
                            item.uri.toUri(),
                            TopNewsActionHandler(fragment, 2)
                        )
                    }
                    item.url.isNotEmpty() -> {
                        // When the fragment has no activity, the custom tab is skipped without
                        // notice.
                        activity?.let { hostActivity ->
                            CustomTabServiceController.openCustomTab(
                                customTabServiceController,
                                hostActivity,
                                CustomTabsIntent.Builder(null).build(), item.url.toUri())
                        }
                    }
                    else -> Timber.d( "Both Uri and Url of continuing coverage header is not available")
                }
            }
            item is VideoCarouselCta -> fragment.apply {
                // A missing module name is tracked as an empty page.
                analyticsManager.trackContentSelect(
                    contentId = ContentType.HOME,
                    cta = Template.TOP_NEWS,
                    page = item.moduleName.orEmpty(),
                    module = "top news"
                )
                AppDeepLinkHelper.openArticle(requireActivity(), customTabServiceController, item.videoArticle)
            }

            item is VideoPlayList -> {

                fragment.apply {
                    // The action name is the vertical video name followed by the position, so
                    // position 2 ends in "2". The entry at item.position must be a Video, or the
                    // casts throw.
                    analyticsManager.trackContentEvent(
                            contentType = ContentType.VIDEO,
                            template = Template.TOP_NEWS,
                            name = VerticalVideoActionName.VERTICAL_VIDEO.toString() + item.position,
                            path = "top news",
                            id = (item.items[item.position] as Video).playbackId,
                            title = (item.items[item.position] as Video).title
                    )
                    viewModel.resetLiveStateFlag()
                    val hostActivity = requireActivity()
                    // The player activity is started by its class name within the host's package,
                    // and it receives the whole playlist item under "arg_loadvideo".
                    hostActivity.startActivity(Intent().setComponent(ComponentName(hostActivity, "com.cylara.news.VerticalVideoPlayerActivity"))
                            .putExtra("arg_loadvideo", item))
                }
            }
        }
    }

    override fun onItemAction(item: ListItemModel) {

    }
}
