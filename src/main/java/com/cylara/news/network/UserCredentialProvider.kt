/*
 * Supplies the access token and customer id that UserApiInterceptor attaches to requests.
 */
package com.cylara.news.network

interface UserCredentialProvider {

    suspend fun getAccessToken(): String

    fun getCustomerId(): String?
}
