/*
 * Text remote setting read under the key below; as a StringRemoteConfig it carries no read method
 * of its own.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
class CreateYourNBCUniversalProfileHeading : StringRemoteConfig {
    override val key: String = "createYourNBCUniversalProfileHeading"
    override val defaultValue: Any? = ""
}
