package com.cylara.news.browser.customtab

import android.content.Context
import android.net.Uri
import com.veldato.nbcots.nbcwashington.android.R

/**
 * A helper class to use Chrome Custom Tabs
 *
 */
object CustomTabsHelper {
    /**
     * Package picked by openCustomTab; null until chosen or when no browser supports Custom Tabs.
     */
    var packageName: String? = null

    /**
     * Adds the referral parameter to the provided URI when it points to the app's own site
     * and returns the modified one.
     *
     */
    fun addRefParameter(
        uri: Uri,
        context: Context,
        builderAction: ((Uri.Builder) -> Unit)?
    ): Uri {
        val baseHost = context.getString(R.string.base_url).replace("https://www.", "")
        val host = uri.host
        // Only URIs on the app's own site get changed; any other URI comes back as it is.
        if (host == null || !host.endsWith(baseHost)) return uri
        val uriBuilder: Uri.Builder = Uri.parse(uri.toString()).buildUpon()

        // An existing ref value is kept and never duplicated or overwritten.
        if (!uri.queryParameterNames.contains("ref")) {
            uriBuilder.appendQueryParameter("ref", "app")
        }
        // The caller's builderAction runs after ref is added, so it can still change the query.
        builderAction?.invoke(uriBuilder)
        return uriBuilder.build()
    }
}
