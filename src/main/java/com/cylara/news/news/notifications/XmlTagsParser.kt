package com.cylara.news.news.notifications

import android.content.Context
import com.cylara.news.data.room.model.Tag
import com.cylara.news.utils.MarketUtils

/**
 * Helper class that provides the [ArrayList] of [Tag]s for the build
 */
class XmlTagsParser {

    companion object {

        /**
         * Build the default list of [Tag]s
         * @return list of default tags
         */
        private fun getDefaultTags(): List<Tag> {
            // Used only for the debug-market test tag.
            val MARKET_CMS_CATEGORY = "Democratic Primary"
            val MARKET_TAG_NAME = "Virginial Votes"
            val tags = arrayListOf<Tag>()
            // Each default takes a fresh id from TagUtil; stored preferences match tags by that
            // id.
            tags.add(Tag(TagUtil.getTagId(), NewsAlertsType.NEWS, NewsAlertsType.NEWS).apply {
                cmsCategory = NewsAlertsType.NEWS_CATEGORY_EP
                enabled = true
            })
            tags.add(Tag(TagUtil.getTagId(), NewsAlertsType.WEATHER, NewsAlertsType.WEATHER).apply {
                cmsCategory = NewsAlertsType.NEWS_CATEGORY_EP
                enabled = true
            })
            tags.add(Tag(TagUtil.getTagId(), "Information and news critical to public safety", "Information and news critical to public safety").apply {
                    cmsCategory = NewsAlertsType.NEWS_CATEGORY_EP
                    // Listed but disabled, so it is never added to the channel and its switch is
                    // greyed out.
                    enabled = false
                })

            // Market specific test tag
            if (MarketUtils.isDebugMarket()) {
                tags.add(Tag(TagUtil.getTagId(), MARKET_TAG_NAME, MARKET_CMS_CATEGORY).apply {
                    cmsCategory = MARKET_CMS_CATEGORY
                    enabled = true
                })
            }

            return tags
        }

        /**
         * Get all tags exist for given build
         * @return list of tags
         */
        fun getTagsForBuild(context: Context): ArrayList<Tag> {
            // Returns a new mutable list each call, so callers may change it freely.
            val tags = arrayListOf<Tag>()
            tags.addAll(getDefaultTags())
            return tags
        }
    }
}
