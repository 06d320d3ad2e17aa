/*
 * Deprecated single-instance boolean remote flag with false as its fallback; because the level is
 * WARNING, code using it still compiles.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
@Deprecated(
    message = "IsEmailOnlyAuthenticationEnabled is deprecated.",
    level = DeprecationLevel.WARNING
)
object IsEmailOnlyAuthenticationEnabled : BooleanRemoteConfig {
    override val key: String = "isEmailOnlyAuthenticationEnabled"
    override val defaultValue: Any? = false
}
