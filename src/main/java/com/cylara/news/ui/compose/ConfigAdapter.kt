/*
 * Dispatches one callable among six behaviors chosen by adapterIndex, passing function,
 * createCallback and the input to each. Every branch casts the input to the type it expects, so a
 * mismatched input throws ClassCastException.
 */
package com.cylara.news.ui.compose

import android.content.Context
import android.view.View
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.websocket.Frame
import io.ktor.websocket.WebSocketDeflateExtension
import okhttp3.OkHttpClient

class ConfigAdapter(
    private val function: Function1<Any?, Any?>,
    private val createCallback: Function1<Any?, Any?>,
    private val adapterIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? =
        when (adapterIndex) {
            // Builds a View from the Context through function, registers a
            // SafeAndroidViewDetachListener holding the view and createCallback, then returns that
            // same view.
            0 -> {
                val context = input as Context
                val createdValue = function(context)
                val view = createdValue as View
                view.addOnAttachStateChangeListener(SafeAndroidViewDetachListener(view, createCallback))
                view
            }

            1 -> HttpClientConfig.c(function, createCallback, input)
            2 -> HttpClientConfig.e(function, createCallback, input as HttpClientEngineConfig)
            3 -> OkHttpConfig.d(function, createCallback, input as OkHttpClient.Builder)
            4 -> WebSocketDeflateExtension.Config.e(function, createCallback, input as Frame)
            else -> WebSocketDeflateExtension.Config.d(function, createCallback, input as List<*>)
        }
}
