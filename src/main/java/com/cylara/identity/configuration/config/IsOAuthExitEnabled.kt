/*
 * Boolean remote flag declared as a class, so callers construct it; the fallback is false.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
class IsOAuthExitEnabled : BooleanRemoteConfig {
    override val key: String = "isOAuthExitEnabled"
    override val defaultValue: Any? = false
}
