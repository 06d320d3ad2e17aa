package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

/**
 * Remote configuration to enable SDK version reporting via query string.
 *
 * Disabled by default.
 */
@InternalIdentityApi
class UseQueryStringSDKVersion : BooleanRemoteConfig {
    /**
     * Defaults to false, so the query string carries no SDK version unless remotely enabled.
     */
    override val key: String = "useQueryStringSDKVersion"
    override val defaultValue: Any? = false
}
