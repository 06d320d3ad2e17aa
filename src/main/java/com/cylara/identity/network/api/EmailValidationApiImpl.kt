/*
 * Validates an email address by posting it as the single "email" field to a fully configured
 * endpoint and turning the reply into an EmailValidationStatus. Every failure ends up in
 * NetworkResult.Error: identity exceptions are returned as they are, and any other throwable is
 * wrapped in NetworkException.
 */
package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.ConfigurationException
import com.cylara.identity.network.exceptions.NetworkException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.ext.setBody
import com.cylara.identity.network.parser.parseJson
import com.cylara.identity.network.responses.EmailValidationResponseStatus
import com.cylara.identity.network.responses.EmailValidationStatus
import io.ktor.http.HttpMethod

internal class EmailValidationApiImpl(
    client: IdentityHttpClient,
    config: IdentityApiConfig
) : BaseApi(client, config), EmailValidationApi {
    override suspend fun validate(email: String): NetworkResult<EmailValidationStatus, BaseIdentityException> {
        return try {
            // A blank or empty URL throws ConfigurationException before any request is made, and
            // the first catch returns it as an Error.
            val url = config.emailValidation.url.takeIf { it.isNotBlank() } ?: throw ConfigurationException(
                message = "To perform email validations, you must set the `emailValidationUrl` in your configuration."
            )
            // The URL is the whole endpoint, so the path is empty.
            val response = executeRequest(
                path = "",
                method = HttpMethod.Post,
                url = url,
                requestConfigurer = { setBody(mapOf("email" to email)) }
            )
            // A missing body and a failed parse both become ParseException; the missing-body case
            // carries a null cause.
            val status = (response.body ?: throw ParseException(null)).parseJson<EmailValidationStatusSimple>().getOrElse { e ->
                throw ParseException(e)
            }
            NetworkResult.Success(
                EmailValidationStatus(
                    status = EmailValidationResponseStatus.fromStatus(status.status),
                    address = status.address
                )
            )
        } catch (e: BaseIdentityException) {
            NetworkResult.Error(e)
        } catch (e: Throwable) {
            NetworkResult.Error(NetworkException(e))
        }
    }
}
