/*
 * Boolean-typed remote setting that reads its value from a RemoteConfigProvider, using
 * defaultValue as the fallback.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.configuration.RemoteConfigProvider

@InternalIdentityApi
interface BooleanRemoteConfig : RemoteConfig<Boolean> {
    /**
     * defaultValue must hold a Boolean, because the cast runs before the provider call, so any
     * other value throws.
     */
    fun getValue(remoteConfigProvider: RemoteConfigProvider): Boolean =
        remoteConfigProvider.getBooleanOrDefault(key = key, defaultValue = defaultValue as Boolean)
}
