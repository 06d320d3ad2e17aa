/*
 * Declares a lookup from event parameters to extra string attributes, together with a companion
 * Default that ignores its input.
 */
package com.cylara.identity.mparticle

import com.cylara.identity.mparticle.params.EventParams

interface ConfigurationEventAttributesProvider {

    companion object {
        // Provider that adds no configuration attributes.
        val Default: ConfigurationEventAttributesProvider = object : ConfigurationEventAttributesProvider {
            override fun getEventAttributes(eventParams: EventParams): Map<String, String> = emptyMap()
        }
    }

    fun getEventAttributes(eventParams: EventParams): Map<String, String>
}
