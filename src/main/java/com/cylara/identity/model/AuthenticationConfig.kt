package com.cylara.identity.model

/**
 * The Google, Apple and OAuth sign-in configs the host hands to the SDK at start.
 */
public class AuthenticationConfig(
    public val googleConfig: GoogleAuthenticationConfig,
    public val appleConfig: AppleAuthenticationConfig,
    public val oAuthConfig: OAuthAuthenticationConfig,
)
