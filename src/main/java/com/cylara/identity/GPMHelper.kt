package com.cylara.identity

import com.cylara.identity.network.api.model.Environment
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import kotlinx.atomicfu.atomic

@InternalIdentityApi
internal object GPMHelper {

    /** Overridable base URL and GPM URL; the GPM URL defaults to production. */
    val baseUrlOverride = atomic("")
    val gpmUrl = atomic(Environment.Prod.getGpmUrl())

    /**
     * Brand display name, set at start from the brand configuration; the URLs built here do not
     * read it.
     */
    var brandName: String = ""

    /**
     * Starts from the base URL override when one is set, otherwise from the GPM URL; the block
     * then sets the path and anything else.
     */
    fun buildGpmUrl(urlBuilder: URLBuilder.() -> Unit): String {
        val base = baseUrlOverride.value.ifBlank { gpmUrl.value }
        return URLBuilder().takeFrom(base).apply(urlBuilder).buildString()
    }

}
