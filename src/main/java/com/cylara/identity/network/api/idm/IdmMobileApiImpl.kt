/*
 * Fetches the cross-apps JSON config from the environment's url with a GET under a three-second
 * timeout and maps the outcome to a NetworkResult. A 200 with a parsable body gives Success, any
 * other status gives NetworkError, and a null body or failed parse gives ResponseFormatError. The
 * whole call runs inside safeApiCall, which gets the given logger or else the default Logger.
 */
package com.cylara.identity.network.api.idm

import co.touchlab.kermit.Logger
import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.config.CrossAppsConfigResponse
import com.cylara.identity.helpers.safeApiCall
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.BaseApi
import com.cylara.identity.network.api.model.Environment
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.parser.parseJson
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds

internal class IdmMobileApiImpl(
    private val logger: Logger?,
    client: IdentityHttpClient,
) : BaseApi(client, IdentityApiConfig.defaultConfig), IdmMobileApi {


    override suspend fun fetchCrossApps(environment: Environment): NetworkResult<IdmServerOk<CrossAppsConfigResponse>, IdmServerError> =
        safeApiCall(logger ?: Logger) {
            // A timeout while executeRequest suspends is thrown outside the local try, so it
            // reaches safeApiCall rather than becoming ResponseFormatError.
            withTimeout(3.seconds) {
                val response = executeRequest(
                    path = "nativesdk/config/cross-apps-config.json",
                    method = HttpMethod.Get,
                    url = environment.url,
                )
                // A missing body or an unparsable one is logged and reported as a format error
                try {
                    // The null check runs before the status check, so even a non-200 reply with no
                    // body gives ResponseFormatError rather than NetworkError.
                    val body = checkNotNull(response.body) { "Response body is null" }
                    // Any other status, such as 404, gives NetworkError with the code and
                    // description in its message.
                    if (response.statusCode == 200) {
                        // A parse failure is rethrown as ParseException and turned into
                        // ResponseFormatError below; the message is always empty.
                        NetworkResult.Success(
                            IdmServerOk(
                                message = "",
                                body = runCatching { parseJson(CrossAppsConfigResponse.serializer(), body) }
                                    .getOrElse { throw ParseException(it) }
                            )
                        )
                    } else NetworkResult.NetworkError(
                        Exception(
                            "Server Error code (${response.statusCode}) - ${response.statusDescription}"
                        )
                    )
                } catch (e: Exception) {
                    // Only the injected logger is used here, so when it is null nothing is logged.
                    logger?.e(e) { e.stackTraceToString() }
                    NetworkResult.ResponseFormatError(e)
                }
            }
        }

    companion object
}
