package com.cylara.identity

import com.cylara.identity.network.api.model.Environment
import io.ktor.http.URLBuilder
import io.ktor.http.buildUrl
import kotlinx.atomicfu.atomic

@InternalIdentityApi
internal object GPMHelper {

    /** Overridable base URL and GPM URL; the GPM URL defaults to production. */
    val baseUrlOverride = atomic("")
    val gpmUrl = atomic(Environment.Prod.getGpmUrl())

    /**
     * Starts from an empty builder, so neither override URL is applied unless the block sets it.
     */
    fun buildGpmUrl(urlBuilder: URLBuilder.() -> Unit): String {
        return buildUrl { urlBuilder() }.toString()
    }

}
