/*
 * Boolean remote flag declared as a class rather than an object, with true as its fallback.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
class IsDatadogLoggingEnabled : BooleanRemoteConfig {
    override val key: String = "isDatadogLoggingEnabled"
    override val defaultValue: Any? = true
}
