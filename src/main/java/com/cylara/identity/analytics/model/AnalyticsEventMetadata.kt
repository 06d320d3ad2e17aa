/*
 * Fixed metadata that EventService passes with every page-load event; its string form lists every
 * field as null.
 */
package com.cylara.identity.analytics.model

object AnalyticsEventMetadata {
    /**
     * Equality is by type alone, so any AnalyticsEventMetadata reference equals this object.
     */
    override fun equals(other: Any?): Boolean = other is AnalyticsEventMetadata

    override fun hashCode(): Int = 0

    override fun toString(): String =
        "AnalyticsEventMetadata(mvpd=null, isMVPDAuthenticated=null, entitlement=null, profile=null, articleID=null, author=null, people=null, publishedDate=null, verticalName=null, category=null, topics=null, showTitle=null, showType=null, utmCampaign=null, utmContent=null, utmMedium=null, utmSource=null, utmTags=null, utmTerm=null, sponsor=null)"
}
