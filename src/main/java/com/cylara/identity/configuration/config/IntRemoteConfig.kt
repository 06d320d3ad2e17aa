/*
 * Marks a remote setting as Int-typed; it adds no members to RemoteConfig.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
interface IntRemoteConfig : RemoteConfig<Int>
