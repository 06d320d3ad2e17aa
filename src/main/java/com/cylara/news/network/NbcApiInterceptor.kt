/*
 * Rewrites each request with an os=android query parameter and a fixed User-Agent, then continues
 * the chain.
 */
package com.cylara.news.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class NbcApiInterceptor(private val userAgent: String) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    chain as RealInterceptorChain
    val request = chain.request()

    val modifiedUrl = request.url.newBuilder().apply {
      // Appends rather than replaces, so a URL that already has os ends up with two.
      addQueryParameter("os", "android")
    }.build()

    val newRequest = request.newBuilder().apply {
      header("User-Agent", userAgent)
      url(modifiedUrl)
    }.build()
    return chain.proceed(newRequest)
  }

  companion object
}
