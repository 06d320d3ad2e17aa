/*
 * Boolean remote flag declared as a class, so callers construct it; the fallback is true.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
class IsTopBarEnabled : BooleanRemoteConfig {
    override val key: String = "isTopBarEnabled"
    override val defaultValue: Any? = true
}
