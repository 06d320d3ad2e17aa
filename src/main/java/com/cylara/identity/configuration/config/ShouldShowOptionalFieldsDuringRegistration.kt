/*
 * Single-instance boolean remote flag read by the key below, whose fallback when the provider uses
 * the default is false.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
object ShouldShowOptionalFieldsDuringRegistration : BooleanRemoteConfig {
    override val key: String = "shouldShowOptionalFieldsDuringRegistration"
    override val defaultValue: Any? = false
}
