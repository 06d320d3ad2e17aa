/*
 * Declares how a caller shapes a request: method, headers, text or form body, path suffix.
 */
package com.cylara.identity.network

import io.ktor.http.HttpMethod

interface IdentityRequestBuilder {
    fun setMethod(method: HttpMethod)
    fun headersBuilder(): KtorHeadersBuilder
    fun setTextBody(value: String)
    fun setFormBody(keyValuePairs: List<Pair<String, String>>)
    fun appendEncodedPath(encodedPath: String)
}
