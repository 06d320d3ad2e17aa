/*
 * Intercepts main-frame WebView requests to configured auth hosts and fetches them with HTTP basic
 * credentials. When the host matches the auth domain or a fixed second host, and both username and
 * password are non-empty, the request is rebuilt with its original headers plus an Authorization
 * header. It is then run synchronously on a shared OkHttpClient and returned as the WebView's
 * response. Any other request, or an IOException, falls back to default WebView loading.
 */
package com.cylara.news.browser

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cylara.news.core.other.UrlHelper
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.IOException

open class NbcAuthWebViewClient(
    private val urlHelper: UrlHelper
) : WebViewClient() {

    /**
     * Declared final, so subclasses cannot override this interception.
     */
    final override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        try {
            // Subresources and frames other than the main one get a null host here and are never
            // intercepted.
            val host = if (request?.isForMainFrame == true) request.url.host else null
            // Main-frame requests to the auth hosts are reloaded with basic auth credentials
            if (
                request != null &&
                host != null &&
                (matchesDomain(host, urlHelper.authDomain.value) || matchesDomain(
                    host,
                    "citynews.example"
                )) &&
                urlHelper.authUsername.value.isNotEmpty() &&
                urlHelper.authPassword.value.isNotEmpty()
            ) {
                val builder = Request.Builder()
                    .url(request.url.toString())

                request.requestHeaders.forEach {
                    builder.addHeader(it.key, it.value)
                }

                // header() replaces any Authorization value copied from the original request,
                // unlike addHeader above.
                builder.header(
                    "Authorization",
                    Credentials.basic(
                        urlHelper.authUsername.value,
                        urlHelper.authPassword.value
                    )
                )

                // execute() blocks; WebView calls shouldInterceptRequest on a background thread,
                // not the main thread.
                val response = client.newCall(builder.build()).execute()

                // The MIME type and charset come from the response's Content-Type, with "utf-8"
                // used when no charset is given.
                val contentType = response.body?.contentType()
                return WebResourceResponse(
                    contentType?.let { "${it.type}/${it.subtype}" },
                    contentType?.charset()?.name() ?: "utf-8",
                    response.body?.source()?.inputStream()
                )
            }
        } catch (se: IOException) {
            Timber.e(se, "Failed to intercept request to: ${request?.url}")
        }
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Leading dots are stripped, then the host must equal the domain or end with "." plus it,
     * ignoring case. Example: ".example.com" matches "news.example.com" and "EXAMPLE.COM" but not
     * "badexample.com"; an empty or all-dot domain matches nothing.
     */
    private fun matchesDomain(host: String, domain: String): Boolean {
        val d = domain.trimStart('.')
        return d.isNotEmpty() &&
            (host.equals(d, ignoreCase = true) || host.endsWith(".$d", ignoreCase = true))
    }

    companion object {
        /**
         * One client is shared by every instance, so connections are pooled across WebViews.
         */
        private val client = OkHttpClient()
    }
}
