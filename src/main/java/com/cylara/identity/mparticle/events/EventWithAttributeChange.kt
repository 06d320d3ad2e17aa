package com.cylara.identity.mparticle.events

/**
 * An event that also changes user attributes. AnalyticsLoggerImpl applies the changes only after
 * the event itself is logged.
 */
interface EventWithAttributeChange : Event {
    /**
     * Keys are user-attribute names, such as MParticleUserAttribute attributeName values.
     */
    val attributeChanges: Map<String, String?>
}
