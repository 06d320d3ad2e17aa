package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.api.model.RequestOverrides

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
    ): Any = client.request(
        url = config.addressUrl.value,
        config = HttpRequestConfig(
            path = "/api/address",
            method = method,
            requestOverrides = RequestOverrides(),
            configurer = function
        )
    )

    /**
     * Posts the query map, serialized by accessTokenBodyBuilder, as the body, with the token sent
     * in the access-token header.
     */
    protected suspend fun sendGraphQl(
        accessToken: String,
        query: Map<String, TokenRequests>
    ): Any = client.request(
        url = config.graphQlUrl.value,
        config = HttpRequestConfig(
            path = "/api/graphql",
            method = HttpMethod.Post,
            requestOverrides = RequestOverrides(),
            configurer = {
                header(HttpV2Constants.Headers.ACCESS_TOKEN, accessToken)
                preparedBody = StringEntity(
                    query.accessTokenBodyBuilder()
                )
            }
        )
    )

    /**
     * Defaults to a GET on config.baseUrl with no overrides and an empty configurer.
     */
    protected suspend fun executeRequest(
        path: String,
        method: HttpMethod = HttpMethod.Get,
        url: String = config.baseUrl.value,
        overrides: RequestOverrides = RequestOverrides(),
        requestConfigurer: RequestConfigurer = {},
    ): Any = client.request(
        url = url,
        config = HttpRequestConfig(
            path = path,
            method = method,
            requestOverrides = overrides,
            configurer = requestConfigurer
        )
    )

}
