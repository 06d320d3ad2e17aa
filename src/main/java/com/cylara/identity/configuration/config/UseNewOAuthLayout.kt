package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

/**
 * Remote config to enable the new OAuth layout feature.
 */
@InternalIdentityApi
class UseNewOAuthLayout : BooleanRemoteConfig {
    /**
     * Defaults to false, so the old layout stays unless remotely enabled.
     */
    override val key: String = "useNewOAuthLayout"
    override val defaultValue: Any? = false
}
