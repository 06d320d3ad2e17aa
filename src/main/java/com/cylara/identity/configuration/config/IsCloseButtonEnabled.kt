/*
 * Boolean remote flag with true as fallback; being a class, callers construct an instance to read
 * it.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
class IsCloseButtonEnabled : BooleanRemoteConfig {
    override val key: String = "isCloseButtonEnabled"
    override val defaultValue: Any? = true

}
