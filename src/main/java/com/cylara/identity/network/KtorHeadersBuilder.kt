/*
 * Writes headers and content types straight into the adapter's Ktor request builder, so each call
 * changes the request being assembled in place and takes effect when KtorHttpClient executes it.
 */
package com.cylara.identity.network

import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType

class KtorHeadersBuilder(private val adapter: KtorRequestBuilderAdapter) : IdentityHeadersBuilder {

    override fun addHeader(value: Any?, name: String) {
        adapter.builder.header(name, value)
    }
    fun setFormUrlEncodedContentType() {
        adapter.builder.contentType(ContentType.Application.FormUrlEncoded)
    }
    fun setJsonContentType(){
        adapter.builder.contentType(ContentType.Application.Json)
    }
}
