package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.exceptions.ParseException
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
 * Passkey endpoints built on BaseApi; every method wraps its work in tryResult, so thrown parse
 * errors surface as a NetworkResult rather than escaping.
 */
internal class PasskeyApiImpl(
    httpApiClient: IdentityHttpClient,
    apiConfig: IdentityApiConfig
) : BaseApi(httpApiClient, apiConfig), PasskeyApi {

    /**
     * Both arguments are optional: a null mode adds no query parameter and a null sessionToken
     * sends no bearer header.
     */
    override suspend fun initialize(mode: PasskeyAuthMode?, sessionToken: String?): NetworkResult<PasskeyInitResponse> =
        tryResult {
            val response = executeRequest(
                endpoint = "api/webauthn/init",
                method = HttpMethod.Post,
                block = {
                    mode?.let { this.url.parameters.append(PARAM_MODE, it.value) }
                    sessionToken?.let { addBearerToken(it) }
                }
            )
            // A missing body is treated as a parse failure with no cause, the same outcome as
            // undecodable JSON.
            val body = response.body ?: throw ParseException(null)
            // Any decoding failure is reported as a parse error
            val parsed = try {
                decodeJson(PasskeyInitResponseData.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }
            // Decoding succeeded; processServerResponse200 turns the server payload into the
            // public response type.
            parsed.processServerResponse200()
        }

    /**
     * Shares the finalize endpoint with finalizeAuthentication; only the body type and the
     * expected response shape differ.
     */
    override suspend fun finalizeRegistration(
        sessionToken: String,
        data: PasskeyApi.PasskeyRegistrationData
    ): NetworkResult<ServerResponse> = tryResult {
        val response = executeRequest(
            endpoint = "api/webauthn/finalize",
            method = HttpMethod.Post,
            block = {
                addBearerToken(sessionToken)
                setBody(data)
            }
        )
        val body = response.body ?: throw ParseException(null)
        // Any Throwable from decoding, not only serialization errors, is rewrapped as
        // ParseException.
        val parsed = try {
            decodeJson(ServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        parsed.processServerResponse200()
    }

    /**
     * Same endpoint as finalizeRegistration, but the reply is decoded as a session rather than a
     * plain server response.
     */
    override suspend fun finalizeAuthentication(
        sessionToken: String,
        data: PasskeyApi.PasskeyAuthenticationData
    ): NetworkResult<SessionResponse> = tryResult {
        val response = executeRequest(
            endpoint = "api/webauthn/finalize",
            method = HttpMethod.Post,
            block = {
                addBearerToken(sessionToken)
                setBody(data)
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

    override suspend fun devices(token: String): NetworkResult<PasskeyDevicesResponse> = tryResult {
        // Lists the passkeys registered for the account identified by the bearer token.
        val response = executeRequest(
            endpoint = "api/webauthn/devices",
            method = HttpMethod.Get,
            block = { addBearerToken(token) }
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
    ): NetworkResult<PasskeyDeviceResponse> = tryResult {
        // passKeyId is interpolated into the path as given; the new name goes in a single-field
        // JSON object.
        val response = executeRequest(
            endpoint = "api/webauthn/devices/$passKeyId",
            method = HttpMethod.Put,
            block = {
                addBearerToken(token)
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
     * Deletion still expects a device payload back; an empty body fails as a parse error.
     */
    override suspend fun delete(token: String, passKeyId: String): NetworkResult<PasskeyDeviceResponse> = tryResult {
        val response = executeRequest(
            endpoint = "api/webauthn/devices/$passKeyId",
            method = HttpMethod.Delete,
            block = { addBearerToken(token) }
        )

        val body = response.body ?: throw ParseException(null)
        val parsed = try {
            decodeJson(PasskeyDeviceResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        parsed.processServerResponse200()
    }
}
