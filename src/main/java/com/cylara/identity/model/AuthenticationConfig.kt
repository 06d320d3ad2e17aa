package com.cylara.identity.model

/**
 * The Apple config is accepted but not stored as a property, so only the Google and OAuth configs
 * are readable afterwards.
 */
public class AuthenticationConfig(
    public val googleConfig: GoogleAuthenticationConfig,
    appleConfig: AppleAuthenticationConfig,
    public val oAuthConfig: OAuthAuthenticationConfig,
)
