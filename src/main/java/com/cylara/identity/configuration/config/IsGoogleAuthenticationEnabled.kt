/*
 * Single-instance boolean remote flag whose getValue falls back to true when the provider uses the
 * default.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
object IsGoogleAuthenticationEnabled : BooleanRemoteConfig {
    override val key: String = "isGoogleAuthenticationEnabled"
    override val defaultValue: Any? = true
}
