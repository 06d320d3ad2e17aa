package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.IdentityHttpResponse
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.ext.header
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Every API sends its requests through executeRequest (or one of the two helpers built on the same
 * path): HttpRequestConfig adds the path, method and common headers, then the configurer.
 */
internal abstract class BaseApi(
    internal val client: IdentityHttpClient,
    internal val config: IdentityApiConfig
) {
    /**
     * Always targets config.addressUrl at /api/address with default overrides; callers choose only
     * the method and the configurer.
     */
    protected suspend fun sendAddressRequest(
        method: HttpMethod,
        function: RequestConfigurer
    ): IdentityHttpResponse = executeRequest(
        path = "/api/address",
        method = method,
        url = config.addressUrl.value,
        overrides = RequestOverrides(),
        requestConfigurer = function
    )

    /**
     * Posts the request object (query, variables, operationName) as a JSON body to
     * config.graphQlUrl, with the token sent in the access-token header.
     */
    protected suspend fun sendGraphQl(
        accessToken: String,
        query: Map<String, JsonElement>
    ): IdentityHttpResponse = executeRequest(
        path = "/api/graphql",
        method = HttpMethod.Post,
        url = config.graphQlUrl.value,
        overrides = RequestOverrides(),
        requestConfigurer = {
            header("access-token", accessToken)
            headersBuilder().setJsonContentType()
            setTextBody(JsonObject(query).toString())
        }
    )

    /**
     * Defaults to a GET on config.baseUrl with no overrides and an empty configurer. The path is
     * relative to url; a leading slash on it and a missing trailing slash on url are both allowed.
     * An empty path sends the request to url exactly as given.
     */
    protected suspend fun executeRequest(
        path: String,
        method: HttpMethod = HttpMethod.Get,
        url: String = config.baseUrl.value,
        overrides: RequestOverrides = RequestOverrides(),
        requestConfigurer: RequestConfigurer = {},
    ): IdentityHttpResponse = client.request(
        url = if (path.isEmpty() || url.endsWith("/")) url else "$url/",
        block = HttpRequestConfig(
            path = path,
            method = method,
            requestOverrides = overrides,
            configurer = requestConfigurer,
            apiConfig = config
        )
    )

}
