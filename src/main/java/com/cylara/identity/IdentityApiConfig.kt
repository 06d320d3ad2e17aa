package com.cylara.identity

import com.cylara.identity.network.api.model.Environment
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic

/**
 * Each setting is an atomic reference, so reads and writes from different threads see whole
 * values.
 */
open class IdentityApiConfig(env: Environment) {

    val baseUrl = atomic(env.getUrl())

    private val identityServicesUrl = atomic(env.getIdentityServicesUrl())

    private val emailValidationUrl = atomic(env.getEmailValidationUrl())

    private val sessionToken = atomic("")

    val apiVersion = atomic("2024.1")

    private val smokeTestHeader = atomic("")

    private val language = atomic("en")

    private val userInfo = atomic(Pair("", ""))

    private val paceUrl = atomic(env.getPaceUrl())

    /**
     * The address API is served by the identity services host.
     */
    val addressUrl = atomic(env.getIdentityServicesUrl())

    /**
     * The preferences GraphQL API is served by the pace host.
     */
    val graphQlUrl = atomic(env.getPaceUrl())

    /**
     * Brand logo images are served from the environment's main host, without its trailing slash.
     */
    private val cdnUrl = atomic(env.getUrl().trimEnd('/'))

    private val brandRef = atomic("")

    /**
     * Cookie name and value sent with session requests; the value stays empty until a session sets
     * it.
     */
    val sessionCookie = atomic(Pair("", ""))

    private val clientId = atomic("")

    /**
     * Nothing in the SDK sets the secret yet, so the device grant sends it empty.
     */
    private val clientSecret = atomic("")

    /**
     * Brand name sent as the brand source of every request; requests fail while it is blank.
     */
    var brand: String
        get() = brandRef.value
        set(value) {
            brandRef.value = value
        }

    val cdn: Cdn
        get() = Cdn(baseUrl = cdnUrl.value)

    val emailValidation: EmailValidation
        get() = EmailValidation(url = emailValidationUrl.value)

    /**
     * The companion is itself a production-configured instance, so IdentityApiConfig.getX() reads
     * one shared state.
     */
    companion object : IdentityApiConfig(Environment.Prod) {
        /**
         * The shared instance itself, for APIs that are not handed a config.
         */
        val defaultConfig: IdentityApiConfig
            get() = this
    }

    /**
     * Base URL without a trailing slash; image paths are joined to it with a single slash.
     */
    class Cdn(val baseUrl: String)

    /**
     * A blank url means email validation is not configured.
     */
    class EmailValidation(val url: String)

    /**
     * The reference itself, so callers read or set the OAuth client id in place.
     */
    fun clientId(): AtomicRef<String> {
        return clientId
    }

    /**
     * Client id first, client secret second.
     */
    fun clientCredentials(): Pair<String, String> {
        return Pair(clientId.value, clientSecret.value)
    }

    /**
     * Value of the X-IDM-Brand-Source header: the brand name.
     */
    fun brandSource(): String {
        return brandRef.value
    }

    fun getApiVersion(): String {
        return apiVersion.value
    }

    fun getEmailValidationUrl(): String {
        return emailValidationUrl.value
    }

    fun getSmokeTestHeader(): String {
        return smokeTestHeader.value
    }

    fun getIdentityServicesUrl(): String {
        return identityServicesUrl.value
    }

    fun getPaceUrl(): String {
        return paceUrl.value
    }

    fun getSessionToken(): String {
        return sessionToken.value
    }

    fun getLanguage(): String {
        return language.value
    }

    /**
     * Language code sent as Accept-Language and read back as the SDK's current language.
     */
    fun setLanguage(language: String) {
        this.language.value = language
    }

    fun getUserInfo(): Pair<String, String> {
        return userInfo.value
    }

    /**
     * Only the environment-derived URLs change. Token, language, version, header, brand, cookie,
     * client credentials and user info keep their values.
     */
    fun updateEnvironment(environment: Environment) {
        baseUrl.value = environment.getUrl()
        emailValidationUrl.value = environment.getEmailValidationUrl()
        identityServicesUrl.value = environment.getIdentityServicesUrl()
        paceUrl.value = environment.getPaceUrl()
        addressUrl.value = environment.getIdentityServicesUrl()
        graphQlUrl.value = environment.getPaceUrl()
        cdnUrl.value = environment.getUrl().trimEnd('/')
    }
}
