package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.exceptions.ConfigurationException
import com.cylara.identity.network.ext.addAcceptLanguage
import io.ktor.http.HttpMethod
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Adds headers and a body to a request; runs after the common headers are set.
 */
internal typealias RequestConfigurer = IdentityRequestBuilder.() -> Unit

/**
 * One request as BaseApi sends it: the path is appended to the base URL, the method is set, the
 * common headers (idm_tx_ref, API-Version, X-IDM-Brand-Source, Accept-Language) are added, and then
 * the configurer adds its own headers and body.
 */
internal class HttpRequestConfig(
    private val path: String,
    private val method: HttpMethod,
    /**
     * RequestOverrides declares no members yet, so nothing is taken from it.
     */
    private val requestOverrides: RequestOverrides,
    private val configurer: RequestConfigurer,
    private val apiConfig: IdentityApiConfig,
) : (IdentityRequestBuilder) -> Unit {

    /**
     * ExperimentalUuidApi is needed for Uuid.random(), which gives each request its transaction
     * reference.
     */
    @OptIn(ExperimentalUuidApi::class)
    override fun invoke(builder: IdentityRequestBuilder) {
        // The base URL ends in a slash (BaseApi sees to it), so a leading slash is dropped here to
        // avoid "//".
        builder.appendEncodedPath(path.removePrefix("/"))
        // The method is set before any header, so a brand failure still leaves the path and method
        // in place.
        builder.setMethod(method)
        // The brand is read once, so the check and the header use the same value.
        val brand = apiConfig.brandSource()
        // The brand is checked before any header is added, so a blank brand fails the request
        // before it is sent.
        if (brand.isBlank()) {
            // The request is never sent when this is thrown. Callers see a ConfigurationException,
            // not a network error.
            throw ConfigurationException("you must set the brand before calling this request", null)
        }
        val headers = builder.headersBuilder()
        // A fresh random UUID per request, so every call has its own transaction reference.
        headers.addHeader(Uuid.random().toString(), "idm_tx_ref")
        // addHeader takes the value first and the header name second.
        headers.addHeader(apiConfig.apiVersion.value, "API-Version")
        headers.addHeader(brand, "X-IDM-Brand-Source")
        // The language comes from the config on each call, so a language change applies to the
        // next request.
        headers.addAcceptLanguage(apiConfig.getLanguage())
        // The configurer runs last, so its headers and body are added after the common headers.
        configurer(builder)
    }
}
