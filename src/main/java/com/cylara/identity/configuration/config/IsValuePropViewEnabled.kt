/*
 * Single-instance boolean remote flag read by the key below, falling back to false.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
object IsValuePropViewEnabled : BooleanRemoteConfig {
    override val key: String = "isValuePropViewEnabled"
    override val defaultValue: Any? = false
}
