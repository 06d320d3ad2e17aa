/*
 * Declares one callback with no arguments and no return value.
 */
package com.cylara.identity.social

interface SocialAuthenticationHandler {
    fun onAuthenticationComplete()
}
