package com.cylara.identity.passkey

import com.cylara.identity.network.responses.PasskeyInitResponse

/**
 * Handles passkey init responses.
 */
interface PasskeyHandler {
    /**
     * Called with a passkey init response.
     */
    fun onInitResponse(initResponse: PasskeyInitResponse)

    /**
     * Empty companion object, kept so extensions can be declared on PasskeyHandler.Companion.
     */
    companion object
}
