/*
 * Holds a finished HTTP response: status code, reason text, optional body and multi-valued
 * headers.
 */
package com.cylara.identity.network

data class IdentityHttpResponse(
    val statusCode: Int,
    val statusDescription: String,
    val body: String?,
    val headers: Map<String, List<String>>
) {
    companion object
}
