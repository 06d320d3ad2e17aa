/*
 * Points a URLBuilder at the login bridge path, sets its fragment and adds targetUrl as a query
 * parameter.
 */
package com.cylara.identity

import io.ktor.http.URLBuilder

internal class LoginBridgeUrlBuilder(
    private val fragment:String,
    private val targetUrl:String
) : (URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder) {
        builder.apply {
            pathSegments = GPMPath.LoginBridge.pathSegments
            // The qualified this is needed because the builder's own fragment property would
            // otherwise shadow the field.
            this.fragment = this@LoginBridgeUrlBuilder.fragment
            // append adds a value, so a targetUrl already on the builder is kept next to this one.
            parameters.append("targetUrl", targetUrl)
        }
    }

}
