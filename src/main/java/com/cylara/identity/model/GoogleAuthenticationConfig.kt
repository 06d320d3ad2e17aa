/*
 * Carries the client id used by the Google sign-in config.
 */
package com.cylara.identity.model

public class GoogleAuthenticationConfig(public val clientId: String)
