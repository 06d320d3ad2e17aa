/*
 * Configures a Ktor call validator that rejects statuses outside an allowed set.
 */
package com.cylara.identity.network

import io.ktor.client.plugins.HttpCallValidatorConfig

internal class ResponseStatusValidator(private val successOnly: Boolean): (HttpCallValidatorConfig) -> Unit {
    override fun invoke(config: HttpCallValidatorConfig) {
        // successOnly allows 200 to 299 plus 302; otherwise 1 to 499.
        val statusRanges: Iterable<Int> = if (successOnly) {
            (200..299).toMutableList() + 302
        } else {
            1..499
        }
        config.validateResponse { response ->
            if (!statusRanges.contains(response.status.value)) {
                // error() throws IllegalStateException, which fails the call.
                error("Unexpected response status: ${response.status}")
            }
        }
    }

}
