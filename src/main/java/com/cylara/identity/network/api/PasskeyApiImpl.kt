/*
 * Implements the passkey calls against the identity server: starting a ceremony, finishing
 * registration or authentication, and listing, renaming or deleting devices. Each method sends one
 * request through the inherited executeRequest, decodes the body into its response type, and hands
 * the result to processServerResponse200. tryResult wraps every call, so a method returns
 * NetworkResult.Error instead of throwing. A missing body or a decoding failure becomes
 * ParseException, and a non-200 meta code becomes ApiException.
 */
package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.exceptions.ApiException
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.NetworkException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.ext.addAuthorization
import com.cylara.identity.network.ext.addWebauthnMode
import com.cylara.identity.network.ext.setBody
import com.cylara.identity.network.parser.decodeJson
import com.cylara.identity.network.responses.PasskeyDeviceResponse
import com.cylara.identity.network.responses.PasskeyDeviceResponseData
import com.cylara.identity.network.responses.PasskeyDevicesResponse
import com.cylara.identity.network.responses.PasskeyDevicesResponseData
import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.network.responses.PasskeyInitResponseData
import com.cylara.identity.network.responses.ServerResponse
import com.cylara.identity.network.responses.ServerResponseData
import com.cylara.identity.network.responses.SessionResponse
import com.cylara.identity.network.responses.SessionResponseData

/**
 * Constructor arguments go straight to BaseApi, and the class keeps no fields of its own, so each
 * call depends only on its arguments and the base configuration.
 */
internal class PasskeyApiImpl(
    httpApiClient: IdentityHttpClient,
    apiConfig: IdentityApiConfig
) : BaseApi(httpApiClient, apiConfig), PasskeyApi {

    /**
     * Both arguments are optional: a null mode sends no webauthn-mode header and a null
     * sessionToken sends no bearer header.
     */
    override suspend fun initialize(mode: PasskeyAuthMode?, sessionToken: String?): NetworkResult<PasskeyInitResponse, BaseIdentityException> =
        tryResult {
            val response = executeRequest(
                path = "api/webauthn/init",
                method = HttpMethod.Post,
                requestConfigurer = {
                    mode?.let { headersBuilder().addWebauthnMode(it) }
                    sessionToken?.let { headersBuilder().addAuthorization(it) }
                }
            )
            // An absent body throws ParseException with a null cause, so an empty reply becomes an
            // error result and never a success.
            val body = response.body ?: throw ParseException(null)
            // Any decoding failure is reported as a parse error
            val parsed = try {
                decodeJson(PasskeyInitResponseData.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }
            // A decoded body is not yet a success: the meta code inside it decides, so a body that
            // parses but carries code 401 still ends as an error result.
            parsed.processServerResponse200()
        }

    /**
     * Shares the finalize endpoint with finalizeAuthentication; only the body, the webauthn-mode
     * header and the expected response shape differ.
     */
    override suspend fun finalizeRegistration(
        sessionToken: String,
        data: PasskeyApi.PasskeyRegistrationData
    ): NetworkResult<ServerResponse, BaseIdentityException> = tryResult {
        // The registration outcome goes to the server as data.toString() under the key
        // webAuthnOutcome, so whatever string that type produces is exactly what is sent.
        val response = executeRequest(
            path = "api/webauthn/finalize",
            method = HttpMethod.Post,
            requestConfigurer = {
                headersBuilder().addAuthorization(sessionToken)
                headersBuilder().addWebauthnMode(PasskeyAuthMode.REGISTRATION)
                setBody(mapOf("webAuthnOutcome" to data.toString()))
            }
        )
        val body = response.body ?: throw ParseException(null)
        val parsed = try {
            // Registration expects only the plain server response shape, with no session data.
            decodeJson(ServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        parsed.processServerResponse200()
    }

    /**
     * Sends the same request shape as finalizeRegistration but with the authentication mode, and
     * decodes the reply into the session-bearing response type.
     */
    override suspend fun finalizeAuthentication(
        sessionToken: String,
        data: PasskeyApi.PasskeyAuthenticationData
    ): NetworkResult<SessionResponse, BaseIdentityException> = tryResult {
        val response = executeRequest(
            path = "api/webauthn/finalize",
            method = HttpMethod.Post,
            requestConfigurer = {
                headersBuilder().addAuthorization(sessionToken)
                headersBuilder().addWebauthnMode(PasskeyAuthMode.AUTHENTICATION)
                setBody(mapOf("webAuthnOutcome" to data.toString()))
            }
        )
        val body = response.body ?: throw ParseException(null)
        val parsed = try {
            decodeJson(SessionResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        parsed.processServerResponse200()
    }

    /**
     * Manage passkey devices
     */

    override suspend fun devices(token: String): NetworkResult<PasskeyDevicesResponse, BaseIdentityException> = tryResult {
        // GET with only the bearer token; the request carries no body.
        val response = executeRequest(
            path = "api/webauthn/devices",
            method = HttpMethod.Get,
            requestConfigurer = { headersBuilder().addAuthorization(token) }
        )

        val body = response.body ?: throw ParseException(null)
        val parsed = try {
            decodeJson(PasskeyDevicesResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        parsed.processServerResponse200()
    }

    override suspend fun rename(
        token: String,
        passKeyId: String,
        name: String
    ): NetworkResult<PasskeyDeviceResponse, BaseIdentityException> = tryResult {
        // The device is named by passKeyId in the path, and the new name travels in the request
        // body under the key name.
        val response = executeRequest(
            path = "api/webauthn/devices/$passKeyId",
            method = HttpMethod.Put,
            requestConfigurer = {
                headersBuilder().addAuthorization(token)
                setBody(mapOf("name" to name))
            }
        )

        val body = response.body ?: throw ParseException(null)
        val parsed = try {
            decodeJson(PasskeyDeviceResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        parsed.processServerResponse200()
    }

    /**
     * Same path as rename but with DELETE and no body; the reply is decoded into the same
     * single-device shape.
     */
    override suspend fun delete(token: String, passKeyId: String): NetworkResult<PasskeyDeviceResponse, BaseIdentityException> = tryResult {
        val response = executeRequest(
            path = "api/webauthn/devices/$passKeyId",
            method = HttpMethod.Delete,
            requestConfigurer = { headersBuilder().addAuthorization(token) }
        )

        val body = response.body ?: throw ParseException(null)
        val parsed = try {
            decodeJson(PasskeyDeviceResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        parsed.processServerResponse200()
    }

    /**
     * Runs the block and turns any throwable into an error result: identity exceptions as they
     * are, anything else wrapped in NetworkException.
     */
    private inline fun <T> tryResult(block: () -> NetworkResult<T, BaseIdentityException>): NetworkResult<T, BaseIdentityException> =
        try {
            // Because tryResult is inline, the block runs in the calling suspend function, which
            // lets it call the suspending executeRequest.
            block()
        } catch (e: BaseIdentityException) {
            // This catch must stay before the Throwable one; otherwise identity exceptions would
            // be wrapped again in NetworkException.
            NetworkResult.Error(e)
        } catch (e: Throwable) {
            // Any other throwable, such as a transport failure, is wrapped in NetworkException, so
            // callers see only BaseIdentityException errors.
            NetworkResult.Error(NetworkException(e))
        }

    /**
     * Only a meta code of exactly 200 is a success; any other code throws the matching
     * ApiException.
     */
    private fun <T : ServerResponse> T.processServerResponse200(): NetworkResult<T, BaseIdentityException> =
        if (result.code == 200) NetworkResult.Success(this) else throw ApiException.fromServerResponse(this)
}
