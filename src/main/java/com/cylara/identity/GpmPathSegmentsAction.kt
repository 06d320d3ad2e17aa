/*
 * Sets a URLBuilder's path segments to one GPMPath chosen by selector, replacing any path already
 * set.
 */
package com.cylara.identity

import io.ktor.http.URLBuilder

internal class GpmPathSegmentsAction(private val selector: Int) : (URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder) {
        when (selector) {
            // Selectors 0 to 2 map to fixed paths. Any other value, negative ones included, falls
            // through to ContactSupport.
            0 -> builder.pathSegments = GPMPath.EmailPreferences.pathSegments

            1 -> builder.pathSegments = GPMPath.ManageProfile.pathSegments

            2 -> builder.pathSegments = GPMPath.ResetPassword.pathSegments

            else -> builder.pathSegments = GPMPath.ContactSupport.pathSegments
        }
    }

}
