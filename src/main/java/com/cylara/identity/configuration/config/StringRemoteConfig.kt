/*
 * Marks a remote setting as String-typed; it adds no members to RemoteConfig.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
interface StringRemoteConfig : RemoteConfig<String>
