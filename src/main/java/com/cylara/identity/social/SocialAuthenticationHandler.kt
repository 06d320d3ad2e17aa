package com.cylara.identity.social

internal interface SocialAuthenticationHandler {
    fun onAuthenticationComplete()
}
