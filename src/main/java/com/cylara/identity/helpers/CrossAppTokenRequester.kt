package com.cylara.identity.helpers

import com.cylara.identity.crossapp.CrossAuthProfile

/**
 * Starts a cross-app token request for a profile; the call returns no result.
 */
interface CrossAppTokenRequester {
    /**
     * Requests a cross app token for the given [profile].
     */
    fun requestToken(profile: CrossAuthProfile)
}
