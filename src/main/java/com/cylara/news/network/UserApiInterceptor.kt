/*
 * Adds user credentials to every outgoing OkHttp request: a token from the suspend provider goes
 * in the x-auth-token header and the customer id becomes a customerId query parameter.
 */
package com.cylara.news.network

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

class UserApiInterceptor(
    private val userCredentials: UserCredentialProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp calling thread until getAccessToken returns.
        val accessToken = runBlocking(EmptyCoroutineContext) {
            userCredentials.getAccessToken()
        }
        val request = chain
            .request()
            .newBuilder()
            .addHeader("x-auth-token", accessToken)
            .url(
                chain.request()
                    .url
                    .newBuilder()
                    .addQueryParameter("customerId", userCredentials.getCustomerId())
                    .build()
            )
            .build()
        return chain.proceed(request)
    }
}
