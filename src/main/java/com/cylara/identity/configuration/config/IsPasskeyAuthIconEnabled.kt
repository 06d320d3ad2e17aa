package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

/**
 * Remote configuration for enabling/disabling the Passkey icon.
 *
 * It is disabled by default.
 */
@InternalIdentityApi
class IsPasskeyAuthIconEnabled : BooleanRemoteConfig {

    /**
     * Key text is "Authn", not the class name; lookups must use this exact string.
     */
    override val key = "isPasskeyAuthnIconEnabled"

    override val defaultValue: Any? = false
}
