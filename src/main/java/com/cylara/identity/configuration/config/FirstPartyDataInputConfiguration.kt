/*
 * Remote setting for first-party data input fields, typed through
 * FirstPartyDataRequiredFieldsConfig, with a null default. Its companion holds an
 * ObjectRemoteConfig that turns a JSON string into an array of DataInputFieldConfiguration.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.model.DataInputFieldConfiguration
import com.cylara.identity.serializers.DataInputFieldConfigurationSerializer
import kotlinx.serialization.builtins.ArraySerializer

@InternalIdentityApi
class FirstPartyDataInputConfiguration : FirstPartyDataRequiredFieldsConfig() {
    override val key: String
        get() = throw NullPointerException()
    override val defaultValue: Any? = null

    companion object {
        /**
         * ArraySerializer needs the element KClass to build the typed array, and
         * DataInputFieldConfigurationSerializer reads each element.
         */
        @JvmField
        val dataInputFieldsConfig = ObjectRemoteConfig(
            serializer = ArraySerializer(
                elementSerializer = DataInputFieldConfigurationSerializer,
                kClass = DataInputFieldConfiguration::class
            )
        )
    }
}
