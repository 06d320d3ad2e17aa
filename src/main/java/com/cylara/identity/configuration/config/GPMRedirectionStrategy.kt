package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi

/**
 * Remote configuration for the GPM redirection strategy.
 * Defaults to "same-window".
 */
@InternalIdentityApi
class GPMRedirectionStrategy : StringRemoteConfig {
    /**
     * Default used when the remote string is absent.
     */
    override val defaultValue: Any? = "same-window"
    override val key: String = "gpmRedirectionStrategy"
}
