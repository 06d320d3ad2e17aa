package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

/**
 * Controls whether the native Manage Profile experience is enabled.
 * Disabled by default.
 */
@InternalIdentityApi
object IsNativeManageProfileEnabled : BooleanRemoteConfig {
    /**
     * Remote key for this flag; the default is false when it is absent.
     */
    override val key: String = "isNativeManageProfileEnabled"
    override val defaultValue: Any? = false
}
