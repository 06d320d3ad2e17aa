/*
 * Converts a DataInputFieldConfiguration to a three-element structure and back, using one
 * descriptor for both directions. Writing emits the field's serial name, the visible flag and the
 * required flag. Reading collects the elements in whatever order the decoder yields them, insists
 * on all three, and resolves the name back to a FirstPartyDataInputField. The indices used in
 * serialize and deserialize must match the descriptor's element order.
 */
package com.cylara.identity.serializers

import com.cylara.identity.model.DataInputFieldConfiguration
import com.cylara.identity.model.FirstPartyDataInputField
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes [DataInputFieldConfiguration] to JSON and back.
 *
 * Example:
 * {
 *   "name": "birthDate",
 *   "visible": true,
 *   "desc": false
 * }
 */
internal object DataInputFieldConfigurationSerializer : KSerializer<DataInputFieldConfiguration> {
    /**
     * Declaration order fixes the indices: name is 0, visible is 1 and desc is 2, and the required
     * property travels under desc.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("DataInputFieldConfiguration") {
            element<String>("name")
            element<Boolean>("visible")
            element<Boolean>("desc")
        }

    override fun serialize(encoder: Encoder, value: DataInputFieldConfiguration) {
        val composite = encoder.beginStructure(descriptor)
        // The field is written by its serial name, so a round trip depends on fromSerialName
        // accepting that same name.
        composite.encodeStringElement(descriptor, 0, value.field.inputFieldSerialName)
        composite.encodeBooleanElement(descriptor, 1, value.visible)
        composite.encodeBooleanElement(descriptor, 2, value.required)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DataInputFieldConfiguration {
        val composite = decoder.beginStructure(descriptor)
        var inputFieldSerialName: String? = null
        var visible: Boolean? = null
        var desc: Boolean? = null

        while (true) {
            // Indices come in the order the decoder reads keys, so input keys may appear in any
            // order; -1 is the decoder's end-of-structure signal.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> inputFieldSerialName = composite.decodeStringElement(descriptor, 0)
                1 -> visible = composite.decodeBooleanElement(descriptor, 1)
                2 -> desc = composite.decodeBooleanElement(descriptor, 2)
                -1 -> break
                else -> error("Unexpected index: $index")
            }
        }

        // An absent element leaves its variable null, so requireNotNull throws
        // IllegalArgumentException and the values below are smart-cast to non-null.
        requireNotNull(inputFieldSerialName)
        requireNotNull(visible)
        requireNotNull(desc)
        val field = FirstPartyDataInputField.fromSerialName(inputFieldSerialName)
        // endStructure runs in apply only after the object is built, so a failed check or lookup
        // above skips it.
        return DataInputFieldConfiguration(
            field = field,
            visible = visible,
            required = desc,
        ).apply { composite.endStructure(descriptor) }
    }
}
