package com.cylara.identity.network.api.model

/**
 * Open so callers can subclass it for OAuth-specific overrides.
 */
internal open class OAuthRequestOverrides : RequestOverrides()
