/*
 * Extension helpers that put identity-specific headers on an IdentityHeadersBuilder, each passing
 * the value first and the header name second to addHeader.
 */
package com.cylara.identity.network.ext

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.helpers.parseVersionPair
import com.cylara.identity.network.IdentityHeadersBuilder
import com.cylara.identity.network.api.model.PasskeyAuthMode

internal fun IdentityHeadersBuilder.addAuthorization(
    idToken: String
) {
    // Adds the "Bearer " scheme prefix; the other helpers send raw values.
    addHeader("Bearer $idToken", "Authorization")
}

/**
 * A null value skips its header, so giving only a username adds just X-IDM-Username.
 */
fun IdentityHeadersBuilder.addLegacyCredentials(username: String?, password: String?) {
    username?.let {
        addHeader(it, "X-IDM-Username")
    }
    password?.let {
        addHeader(it, "X-IDM-Password")
    }
}

internal fun IdentityHeadersBuilder.addFrToken(
    idToken: String
) {
    addHeader(idToken, "fr_token")
}

/**
 * Compares (major, minor) pairs: config 2023.1 fails both tests (2023 > 2023, 1 >= 2) and keeps
 * the context header, while 2024.0 passes on major alone; if either version fails to parse, the
 * old header is used.
 */
internal fun IdentityHeadersBuilder.addAuthContext(
    config: IdentityApiConfig,
    authId: String
) {
    // API versions from 2023.2 on expect the auth id header instead of the auth context header
    val idmContext =
        if (parseVersionPair("2023.2")?.let { parsedStringVersion ->
                parseVersionPair(config.apiVersion.value)?.let { parsedConfigVersion ->
                    parsedConfigVersion.first > parsedStringVersion.first || (parsedConfigVersion.first >= parsedStringVersion.first && parsedConfigVersion.second >= parsedStringVersion.second)
                }
            } == true) {
            "X-IDM-Auth-ID"
        } else {
            "X-IDM-Auth-Context"
        }
    addHeader(authId, idmContext)
}

internal fun IdentityHeadersBuilder.addAcceptLanguage(
    languageCode: String
) {
    // Only "es" becomes "es-US"; any other code, such as "en", passes through unchanged.
    addHeader(if (languageCode == "es") "es-US" else languageCode, "Accept-Language")
}

internal fun IdentityHeadersBuilder.addWebauthnMode(
    authMode: PasskeyAuthMode
) {
    addHeader(authMode.serialName, "webauthn-mode")
}
