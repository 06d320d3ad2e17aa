package com.cylara.identity

import com.cylara.identity.network.api.model.Environment
import kotlinx.atomicfu.atomic

/**
 * Each setting is an atomic reference, so reads and writes from different threads see whole
 * values.
 */
open class IdentityApiConfig(env: Environment) {

    private val baseUrl = atomic(env.getUrl())

    private val identityServicesUrl = atomic(env.getIdentityServicesUrl())

    private val emailValidationUrl = atomic(env.getEmailValidationUrl())

    private val sessionToken = atomic("")

    private val apiVersion = atomic("2024.1")

    private val smokeTestHeader = atomic("")

    private val language = atomic("en")

    private val userInfo = atomic(Pair("", ""))

    private val paceUrl = atomic(env.getPaceUrl())

    /**
     * The companion is itself a production-configured instance, so IdentityApiConfig.getX() reads
     * one shared state.
     */
    companion object : IdentityApiConfig(Environment.Prod)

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

    fun getUserInfo(): Pair<String, String> {
        return userInfo.value
    }

    /**
     * Only the four environment-derived URLs change. Token, language, version, header and user
     * info keep their values.
     */
    fun updateEnvironment(environment: Environment) {
        baseUrl.value = environment.getUrl()
        emailValidationUrl.value = environment.getEmailValidationUrl()
        identityServicesUrl.value = environment.getIdentityServicesUrl()
        paceUrl.value = environment.getPaceUrl()
    }
}
