package com.cylara.identity.configuration.config

/**
 * Remote configuration for the access token expiration threshold.
 */
class AccessTokenExpirationThreshold : IntRemoteConfig {
    override val key = "accessTokenExpirationThreshold"
    /**
     * Used when the remote value is missing; stored as Any? so it must stay an Int.
     */
    override val defaultValue: Any? = 15
}
