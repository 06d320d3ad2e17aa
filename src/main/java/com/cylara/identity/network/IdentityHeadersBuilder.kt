/*
 * Declares a contract for adding one named header whose value may be null.
 */
package com.cylara.identity.network

interface IdentityHeadersBuilder {
    fun addHeader(value: Any?, name: String)
}
