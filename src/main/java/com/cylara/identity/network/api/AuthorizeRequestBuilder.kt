package com.cylara.identity.network.api

import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.api.model.OAuthRequestOverrides
import com.cylara.identity.network.ext.addLegacyCredentials
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Fills the OAuth authorization form. The session token (the overrides' one, else the configured
 * one) is the csrf value and also goes in the iPlanetDirectoryPro cookie, next to the configured
 * session cookie when it has a name. Username and password from the overrides go in the legacy
 * credential headers.
 */
internal class AuthorizeRequestBuilder(
    private val clientId: String,
    private val scope: String,
    private val redirectUri: String,
    private val codeChallenge: String,
    private val overrides: OAuthRequestOverrides,
    private val api: BaseApi,
    private val jsonState: String,
) : (IdentityRequestBuilder) -> Unit {

    @OptIn(ExperimentalUuidApi::class, ExperimentalEncodingApi::class)
    override fun invoke(builder: IdentityRequestBuilder) {
        // The overrides' token wins. The same value fills both the csrf field and the cookie, so
        // the two always match.
        val csrf = overrides.sessionToken ?: api.config.getSessionToken()
        val (cookieName, cookieValue) = api.config.sessionCookie.value
        val cookies = buildList {
            // A blank cookie name is skipped, so no bare "=value" fragment reaches the header.
            if (cookieName.isNotBlank()) add("$cookieName=$cookieValue")
            // This cookie is added even when the configured session cookie is absent.
            add("iPlanetDirectoryPro=$csrf")
        }
        builder.headersBuilder().apply {
            // Cookies are joined with "; ", as in "name=value; iPlanetDirectoryPro=token".
            addHeader(cookies.joinToString("; "), "Cookie")
            // A null username or password is passed through as given.
            addLegacyCredentials(overrides.username, overrides.password)
            // The body below is sent as a URL-encoded form.
            setFormUrlEncodedContentType()
        }
        // S256 declares code_challenge to be the SHA-256 of the PKCE verifier, not the verifier
        // itself. state carries the JSON state as UTF-8 bytes, URL-safe Base64-encoded.
        builder.setFormBody(
            listOf(
                "scope" to scope,
                "csrf" to csrf,
                "code_challenge" to codeChallenge,
                "redirect_uri" to redirectUri,
                "client_id" to clientId,
                "api-version" to api.config.apiVersion.value,
                "x-idm-brand-source" to api.config.brandSource(),
                "idm_tx_ref" to Uuid.random().toString(),
                "response_type" to "code",
                "decision" to "allow",
                "code_challenge_method" to "S256",
                "state" to Base64.UrlSafe.encode(jsonState.encodeToByteArray()),
            )
        )
    }
}
