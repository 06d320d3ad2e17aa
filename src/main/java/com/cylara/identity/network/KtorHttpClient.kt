/*
 * Wraps one Ktor client, built at construction with Kermit-backed logging and a status validator,
 * behind the SDK client interface. Each request parses the URL, lets the caller's block configure
 * a new request builder through the adapter, executes it, and copies status, whole body text and
 * headers into an IdentityHttpResponse. Statuses the validator rejects end as exceptions thrown
 * from execute, not as responses.
 */
package com.cylara.identity.network

import co.touchlab.kermit.Logger

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText

class KtorHttpClient(
    logger: Logger,
    engine: HttpClientEngine,
    level: LogLevel,
    successOnly: Boolean
) : IdentityHttpClient {

    private val client = HttpClient(engine = engine) {
        install(Logging) {
            this@install.logger = KermitKtorLogger(logger)
            this@install.level = level
        }
        // With successOnly false the allowed set is 1 to 499, so a 404 comes back as a response
        // while a 500 throws.
        install(HttpCallValidator, ResponseStatusValidator(successOnly = successOnly))
    }

    override suspend fun request(url: String, block: IdentityRequestBuilder.() -> Unit): IdentityHttpResponse {
        // Build and execute the request using Ktor
        val parsedUrl = io.ktor.http.Url(url)

        val ktorRequestBuilder = HttpRequestBuilder()
        // The URL is set before the block runs, so appendEncodedPath in the block extends this
        // URL's path.
        ktorRequestBuilder.url(parsedUrl) // Set the parsed URL

        // This is where the block with IdentityRequestBuilder is applied directly to the KtorRequestBuilder.
        block(KtorRequestBuilderAdapter(ktorRequestBuilder))

        // Now, HttpStatement is constructed with the fully configured HttpRequestBuilder.
        val statement = HttpStatement(ktorRequestBuilder, client)

        // Execute the request.
        val response: HttpResponse = statement.execute()

        val status = response.status.value
        val statusDescription= response.status.description
        // The whole body is read into memory as text.
        val body = response.bodyAsText()
        // Header names are lowercased, so callers must look them up with lowercase keys; each name
        // keeps its full value list.
        val headers = response.headers.entries().associate { it.key.lowercase() to it.value}

        return IdentityHttpResponse(statusCode = status, statusDescription = statusDescription, body = body, headers = headers)
    }
}
