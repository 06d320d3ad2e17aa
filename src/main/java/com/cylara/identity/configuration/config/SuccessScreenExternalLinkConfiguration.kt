/*
 * Remote setting for the success screen link with a null default; the companion's linkConfig
 * decodes its JSON form.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.serializers.SuccessScreenLinkConfigurationSerializer

@InternalIdentityApi
class SuccessScreenExternalLinkConfiguration : SuccessScreenExternalLinkConfig() {
    override val key: String
        get() = throw NullPointerException()
    override val defaultValue: Any? = null

    companion object {
        /**
         * One shared ObjectRemoteConfig built with SuccessScreenLinkConfigurationSerializer and
         * exposed to Java as a static field.
         */
        @JvmField
        val linkConfig = ObjectRemoteConfig(SuccessScreenLinkConfigurationSerializer)
    }
}
