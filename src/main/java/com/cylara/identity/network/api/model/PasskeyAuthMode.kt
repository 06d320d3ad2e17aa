/*
 * Names the two passkey flows, each with its webauthn-mode header value.
 */
package com.cylara.identity.network.api.model

enum class PasskeyAuthMode(val serialName: String) {
    AUTHENTICATION("authentication"),
    REGISTRATION("registration");
}
