/*
 * Decodes a four-string structure into a nullable SuccessScreenLinkConfiguration. Elements are
 * gathered by descriptor index in any order. The result is built only when title and webViewUrl
 * are both present and not blank, while subtitle and imageUrl pass through as read, possibly null.
 * A missing or blank required string yields null rather than an exception, but an index outside 0
 * to 3 still fails through error.
 */
package com.cylara.identity.serializers

import com.cylara.identity.model.SuccessScreenLinkConfiguration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Deserializes [SuccessScreenLinkConfiguration] from JSON.
 *
 * Yields null when the title or the web view URL is missing or blank.
 */
internal object SuccessScreenLinkConfigurationSerializer : KSerializer<SuccessScreenLinkConfiguration?> {
    /**
     * Element order sets the indices 0 to 3 that deserialize matches on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("SuccessScreenConfiguration") {
            element<String>("title")
            element<String>("subtitle")
            element<String>("imageUrl")
            element<String>("webViewUrl")
        }


    override fun serialize(encoder: Encoder, value: SuccessScreenLinkConfiguration?) {
        TODO("We will never serialize, so we don't need to implement it")
    }

    override fun deserialize(decoder: Decoder): SuccessScreenLinkConfiguration? {
        val composite = decoder.beginStructure(descriptor)
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var webViewUrl: String? = null

        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> title = composite.decodeStringElement(descriptor, 0)
                1 -> subtitle = composite.decodeStringElement(descriptor, 1)
                2 -> imageUrl = composite.decodeStringElement(descriptor, 2)
                3 -> webViewUrl = composite.decodeStringElement(descriptor, 3)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index: $index")
            }
        }

        // Example: title "Done" with webViewUrl "  " gives null because the blank URL fails
        // takeIf, and the same holds with no title at all; title "Done" with webViewUrl "x" builds
        // a configuration whose subtitle stays null if it was absent.
        val result = title?.takeIf(String::isNotBlank)?.let { nonNullTitle ->
            webViewUrl?.takeIf(String::isNotBlank)?.let { nonNullLinkUrl ->
                SuccessScreenLinkConfiguration(
                    title = nonNullTitle,
                    subtitle = subtitle,
                    imageUrl = imageUrl,
                    webViewUrl = nonNullLinkUrl
                )
            }
        }

        // Called after the result is chosen, so the structure is closed whether the result is null
        // or not.
        composite.endStructure(descriptor)
        return result
    }
}
