/*
 * Contract for one remote setting, made up of its lookup key and an untyped fallback value.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
interface RemoteConfig<T> {
    val key: String
    val defaultValue: Any?
}
