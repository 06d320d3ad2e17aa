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

    fun setSection(section: String) {
        setParam(SECTION, section, false)
    }

    fun setSubSection(subSection: String) {
        setParam(SUBSECTION, subSection, false)
    }

    /**
     * Each setter stores its value under a shared "nbcuots." key through setParam, always passing
     * false as the third argument.
     */
    fun setTemplate(template: Template) {
        setParam(TEMPLATE, template.toString(), false)
    }
}
