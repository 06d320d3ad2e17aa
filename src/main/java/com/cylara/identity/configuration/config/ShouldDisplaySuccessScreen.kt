/*
 * Single-instance boolean remote flag, read through BooleanRemoteConfig.getValue, with true as its
 * fallback value.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
object ShouldDisplaySuccessScreen : BooleanRemoteConfig{
    override val key: String = "shouldDisplaySuccessScreen"
    override val defaultValue: Any? = true
}
