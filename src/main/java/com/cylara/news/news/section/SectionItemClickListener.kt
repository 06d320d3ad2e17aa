/*
 * Handles feed taps on behalf of SectionFragment, reading its view model, NavController, analytics
 * manager and custom tab controller when each event arrives. onItemSelected reacts only to
 * articles and sends them to their tag's section. onItemBookmark opens articles and video-carousel
 * articles, or navigates to a section header; each branch records an analytics event before
 * navigating. Swipes and item actions do nothing.
 */
package com.cylara.news.news.section

import androidx.navigation.fragment.findNavController
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.SwipeDirection
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.deeplink.AppDeepLinkHelper
import com.cylara.news.model.Article
import com.cylara.news.news.ui.model.SectionHeader
import com.cylara.news.news.ui.model.VideoCarouselCta
import com.cylara.news.ui.model.ListItemModel

class SectionItemClickListener(private val fragment: SectionFragment) : NewsFeedAdapter.OnItemClickListener {
  /**
   * Read afresh on every access from the fragment's current meta, so it is empty until meta loads.
   */
  val pageName: String
    get() = fragment.viewModel.meta.value?.first?.path ?: ""

  override fun onSwipe(swipeDirection: SwipeDirection) {}

  override fun onItemAction(item: ListItemModel) {}

  override fun onItemSelected(item: ListItemModel) {
    // Any item other than an Article is ignored; the impression is recorded after navigating to
    // the article's eyebrow and tag section.
    if (item is Article) {
      AppDeepLinkHelper.navigateToSection(
          fragment.findNavController(),
          item.eyebrow,
          item.tagUri,
      )
      fragment.analyticsManager.trackContentImpression(
          contentId = ContentType.SECTION,
          cta = Template.SECTION_LANDING,
          page = item.eyebrow,
          module = pageName,
      )
    }
  }

  override fun onItemBookmark(item: ListItemModel) {
    // Items that are not Article, SectionHeader or VideoCarouselCta are ignored.
    when (item) {
        is Article -> {
            fragment.analyticsManager.trackContentEvent(
                contentType = ContentType.SECTION,
                template = Template.SECTION_LANDING,
                name = item.actionName,
                path = pageName,
                id = item.resolvedSyndicateId,
                title = item.title
            )
            AppDeepLinkHelper.openArticle(
                fragment.requireActivity(),
                fragment.customTabServiceController,
                item
            )
        }
        is SectionHeader -> {
            fragment.analyticsManager.trackContentSelect(
                contentId = ContentType.SECTION,
                cta = Template.SECTION_LANDING,
                page = item.title,
                module = pageName,
            )
            AppDeepLinkHelper.navigateToSection(
                fragment.findNavController(),
                item.title,
                item.uri,
            )
        }
        is VideoCarouselCta -> {
            fragment.analyticsManager.trackContentSelect(
                contentId = ContentType.SECTION,
                cta = Template.SECTION_LANDING,
                page = item.moduleName.orEmpty(),
                module = pageName,
            )
            // Opens the video article held by the carousel item rather than the carousel item
            // itself.
            AppDeepLinkHelper.openArticle(
                fragment.requireActivity(),
                fragment.customTabServiceController,
                item.videoArticle
            )
        }
    }
  }
}
