package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

/**
 * Remote configuration for enabling/disabling DeviceId in OAuth.
 *
 * Default: false (disabled)
 */
@InternalIdentityApi
class DeviceidOAuth : BooleanRemoteConfig {
    /**
     * Remote key for this flag; renaming it makes lookups fall back to false.
     */
    override val key: String = "deviceidOAuth"
    override val defaultValue: Any? = false
}
