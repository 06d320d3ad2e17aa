package com.cylara.news.analytics.adobe.pageviews

import com.cylara.news.analytics.adobe.AnalyticsMetric
import com.cylara.news.analytics.adobe.ContentType
import com.cylara.news.analytics.adobe.Template

/**
 * Base class describing all possible view metrics
 */
open class PageView : AnalyticsMetric(), Viewable {

    companion object {
        const val CONTENT_TYPE = "nbcuots.contenttype"
        const val SECTION = "nbcuots.section"
        const val SPONSOR_NAME = "nbcuots.sponsorname"
        const val TEMPLATE = "nbcuots.template"
    }

    /**
     * These keys match the ones in Action, so a view and an action report section and template
     * under the same names.
     */
    fun setContentType(contentType: ContentType) {
        setParam(CONTENT_TYPE, contentType.toString(), false)
    }

    fun setSection(section: String) {
        setParam(SECTION, section, false)
    }

    fun setSponsorName(sponsorName: String) {
        setParam(SPONSOR_NAME, sponsorName, false)
    }

    fun setTemplate(template: Template) {
        setParam(TEMPLATE, template.toString(), false)
    }
}
