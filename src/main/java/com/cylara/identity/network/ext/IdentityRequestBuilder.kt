package com.cylara.identity.network.ext

import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.parser.encodeJson
import kotlinx.serialization.serializer

/**
 * Takes the name before the value; IdentityHeadersBuilder.addHeader takes them the other way round.
 */
internal fun IdentityRequestBuilder.header(name: String, value: Any?) {
    // The arguments are swapped on purpose: addHeader takes the value first.
    headersBuilder().addHeader(value, name)
}

/**
 * Sends the value as a JSON text body with a JSON content type; null properties are left out.
 */
internal inline fun <reified T> IdentityRequestBuilder.setBody(value: T) {
    headersBuilder().setJsonContentType()
    // Passing true leaves null properties out of the body. The JSON content type is set before the
    // body.
    setTextBody(encodeJson(serializer<T>(), value, true))
}
