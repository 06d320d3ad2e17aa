/*
 * OAuth settings whose scope is always profile, with no way to set it.
 */
package com.cylara.identity.model

public class OAuthAuthenticationConfig {
    public val scope: String = "profile"
}
