/*
 * Single-instance boolean remote flag, read through BooleanRemoteConfig.getValue, with false as
 * its fallback value.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
object IsEmailOnlyRegistrationEnabled : BooleanRemoteConfig {
    override val key: String = "isEmailOnlyRegistrationEnabled"
    override val defaultValue: Any? = false
}
