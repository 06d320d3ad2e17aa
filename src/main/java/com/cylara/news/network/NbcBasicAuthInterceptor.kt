/*
 * Adds one Basic Authorization header, built once from user and password as UTF-8, to each request
 * before continuing the chain.
 */
package com.cylara.news.network

import kotlin.text.Charsets
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class NbcBasicAuthInterceptor(user: String, password: String) : Interceptor {
  private val credentials: String = Credentials.basic(user, password, Charsets.UTF_8)

  override fun intercept(chain: Interceptor.Chain): Response {
    chain as RealInterceptorChain
    val newRequest = chain.request().newBuilder().apply {
      // Replaces any Authorization header set by the caller or an earlier interceptor.
      header("Authorization", credentials)
    }.build()
    return chain.proceed(newRequest)
  }

  companion object
}
