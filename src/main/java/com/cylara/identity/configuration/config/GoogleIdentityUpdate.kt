/*
 * Single-instance boolean remote flag, read through BooleanRemoteConfig.getValue, whose fallback
 * is false.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
object GoogleIdentityUpdate : BooleanRemoteConfig {
    override val key: String = "googleIdentityUpdate"
    override val defaultValue: Any? = false
}
