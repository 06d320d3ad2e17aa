/*
 * Dispatches one untyped argument to a single branch chosen by the integer mode fixed at
 * construction. Each branch casts the argument to the type it expects and hands it to one call.
 * Most branches return Unit. Mode 10 returns a "key = value" string built from a
 * KeyValueConfiguration. Modes 13 and up return whatever their callee returns, so the result type
 * depends on the mode.
 */
package com.cylara.news.ui.weather

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import com.cylara.news.ui.weather.tenday.baseCardHeight
import com.cylara.news.videoplayer.ads.prerollAdManagerTag

import io.github.alexzhirkevich.compottie.DefaultHttpClientKt
import io.github.alexzhirkevich.compottie.DotLottieCompositionSpecKt
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientJvmKt
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.BodyProgressKt
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DoubleReceivePluginKt
import io.ktor.client.plugins.HttpCallValidatorKt
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpPlainTextKt
import io.ktor.client.plugins.HttpRedirectKt
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.http.URLBuilder

import kotlin.Unit

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import okhttp3.OkHttpClient

import tv.freewheel.ad.request.config.KeyValueConfiguration

/**
 * mode is set once in the constructor, so a given instance runs the same branch on every call.
 */
class WeatherConfigLambda(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Most branches start with an unchecked `as` cast, so passing a value of the wrong type
        // throws ClassCastException instead of returning null.
        when (mode) {
            0 -> {
                val scope = value as LazyStaggeredGridScope
                LazyStaggeredGridScope.g(scope)
                return Unit
            }
            1 -> {
                value as SemanticsPropertyReceiver
                return Unit
            }
            2 -> {
                value as SemanticsPropertyReceiver
                return Unit
            }
            3 -> {
                val receiver = value as SemanticsPropertyReceiver
                SemanticsPropertiesKt.i(receiver)
                return Unit
            }
            4 -> {
                val receiver = value as SemanticsPropertyReceiver
                SemanticsPropertiesKt.i(receiver)
                return Unit
            }
            5 -> {
                val receiver = value as SemanticsPropertyReceiver
                val height = baseCardHeight
                return Unit
            }
            6 -> {
                val receiver = value as SemanticsPropertyReceiver
                val height = baseCardHeight
                return Unit
            }
            7 -> {
                val receiver = value as SemanticsPropertyReceiver
                val height = baseCardHeight
                SemanticsPropertiesKt.i(receiver)
                return Unit
            }
            8 -> {
                val receiver = value as SemanticsPropertyReceiver
                val height = baseCardHeight
                SemanticsPropertiesKt.i(receiver)
                return Unit
            }
            9 -> {
                value as SemanticsPropertyReceiver
                return Unit
            }
            10 -> {
                val configuration = value as KeyValueConfiguration
                val tag = prerollAdManagerTag
                // Reads the configuration's key and value and joins them with " = ". For example,
                // key "k" and value "v" give "k = v".
                return "${configuration.key} = ${configuration.value}"
            }
            11 -> {
                DefaultHttpClientKt.a(value as HttpClientConfig<*>)
                return Unit
            }
            12 -> {
                val builder = value as JsonBuilder
                val json: Json = DotLottieCompositionSpecKt.a
                // Mode 12 changes the passed JsonBuilder in place and returns Unit, so these three
                // flags only take effect in the Json that the builder later produces.
                builder.d = true
                builder.c = true
                builder.j = true
                return Unit
            }
            // From here on, each branch returns its callee's result instead of Unit, so callers
            // must know which mode they built to read the result.
            13 -> return HttpClient.c(value as HttpClient)
            // Modes 14 and 25 forward the value without any cast, so no type check happens in this
            // class for those two.
            14 -> return HttpClientConfig.f(value)
            15 -> return HttpClientConfig.a(value as HttpClientEngineConfig)
            16 -> return HttpClientJvmKt.a(value as HttpClientConfig<*>)
            17 -> return HttpClientKt.b(value as HttpClientConfig<*>)
            18 -> return HttpClientEngineFactory.DefaultImpls.a(value as HttpClientEngineConfig)
            19 -> return OkHttpConfig.c(value as OkHttpClient.Builder)
            20 -> return OkHttpEngine.i(value as OkHttpClient)
            21 -> return BodyProgressKt.a(value as ClientPluginBuilder<*>)
            22 -> return DefaultRequest.DefaultRequestBuilder.a(value as URLBuilder)
            23 -> return DoubleReceivePluginKt.a(value as ClientPluginBuilder<*>)
            24 -> return HttpCallValidatorKt.a(value as ClientPluginBuilder<*>)
            25 -> return HttpClientPlugin.DefaultImpls.a(value)
            26 -> return HttpPlainTextKt.a(value as ClientPluginBuilder<*>)
            27 -> return HttpRedirectKt.a(value as ClientPluginBuilder<*>)
            // Mode 28 is the last explicit case. Any other number, including negative values and
            // values above 28, falls to the else branch, which casts to ClientPluginBuilder.
            28 -> return HttpRequestLifecycleKt.c(value as ClientPluginBuilder<*>)
            else -> return HttpRequestRetryKt.a(value as ClientPluginBuilder<*>)
        }
    }
}
