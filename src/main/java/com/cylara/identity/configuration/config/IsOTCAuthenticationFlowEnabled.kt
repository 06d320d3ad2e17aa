/*
 * Single-instance boolean remote flag whose getValue falls back to false when the provider uses
 * the default.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
object IsOTCAuthenticationFlowEnabled : BooleanRemoteConfig {
    override val key: String = "isOTCAuthenticationFlowEnabled"
    override val defaultValue: Any? = false
}
