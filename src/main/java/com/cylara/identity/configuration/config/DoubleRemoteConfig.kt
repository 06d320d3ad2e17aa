/*
 * Marks a remote setting as Double-typed; it adds no members to RemoteConfig.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
interface DoubleRemoteConfig : RemoteConfig<Double>
