/*
 * Shared base for action metrics. Section, subsection and template are stored as entries in the
 * inherited params map, so setting one of these properties is what puts it into the data that a
 * subclass later sends.
 */
package com.cylara.news.analytics.adobe.actions

import com.cylara.news.analytics.adobe.AnalyticsMetric
import com.cylara.news.analytics.adobe.Template

/**
 * Abstract class describing the various possible actions metrics
 */
abstract class Action : AnalyticsMetric(), Actionable {

    companion object {
        const val SECTION = "nbcuots.section"
        const val SUBSECTION = "nbcuots.subsection"
        const val TEMPLATE = "nbcuots.template"
    }

    var section: String?
        get() = params[SECTION]
        set(section) {
            setParam(SECTION, section, false)
        }

    var subSection: String?
        get() = params[SUBSECTION]
        set(subSection) {
            setParam(SUBSECTION, subSection, false)
        }

    /**
     * The enum is kept in the backing field so it can be read back; only its text form goes into
     * params.
     */
    var template: Template? = null
        set(template) {
            field = template
            setParam(TEMPLATE, template.toString(), false)
        }
}
