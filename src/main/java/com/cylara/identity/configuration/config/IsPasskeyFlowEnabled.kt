/*
 * Single-instance boolean remote flag read by key, with false as its fallback.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
object IsPasskeyFlowEnabled : BooleanRemoteConfig {
    override val key: String = "isPasskeyFlowEnabled"
    override val defaultValue: Any? = false
}
