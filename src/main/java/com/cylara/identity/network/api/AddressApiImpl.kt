/*
 * Performs the address calls (list, add, replace, delete) for a bearer token, each sent through
 * BaseApi.sendAddressRequest to config.addressUrl at path "/api/address". Add and replace build
 * their body with addressOperations as a one-element JSON-patch list. Every call then follows the
 * same steps: a missing body or undecodable JSON raises ParseException, and a decoded status other
 * than 200 raises ApiException. Any BaseIdentityException is returned unchanged inside
 * NetworkResult.Error, and any other throwable is wrapped in NetworkException. Callers therefore
 * branch on Success or Error instead of catching exceptions.
 */
package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.ext.toAddressErrorResponseData
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.exceptions.ApiException
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.NetworkException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.ext.addAuthorization
import com.cylara.identity.network.parser.decodeJson
import com.cylara.identity.network.parser.encodeJson
import com.cylara.identity.network.requests.AddressOperation
import com.cylara.identity.network.requests.AddressOperationType
import com.cylara.identity.network.requests.AddressOperationValue
import com.cylara.identity.network.responses.AddressServerResponse
import com.cylara.identity.network.responses.AddressServerResponseData
import kotlinx.serialization.builtins.ListSerializer

/**
 * Holds no state of its own; the client and config come from BaseApi, and AddressApi adds no
 * members.
 */
internal class AddressApiImpl(
    client: IdentityHttpClient,
    config: IdentityApiConfig
) : BaseApi(client, config), AddressApi {

    /**
     * PATCH with one REPLACE operation on "/address/<id>", carrying the new address.
     */
    suspend fun updateAddress(
        token: String,
        addressId: String,
        address: AddressOperationValue
    ): NetworkResult<AddressServerResponse, BaseIdentityException> = try {
        // REPLACE targets one address by its id, which is placed directly in the path, so id "a1"
        // gives "/address/a1".
        val httpResponse = sendAddressRequest(
            method = HttpMethod.Patch,
            function = addressOperations(
                token,
                AddressOperation(AddressOperationType.REPLACE, "/address/$addressId", address)
            )
        )
        // A response with no body counts as a parse failure with no cause, and it is raised before
        // any status check.
        val body = httpResponse.body ?: throw ParseException(null)
        // Decoding has its own catch so that a malformed body surfaces as ParseException carrying
        // the decoder's error, not as the raw error.
        val response: AddressServerResponse = try {
            decodeJson(AddressServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        // The status checked here is the one decoded from the body. A body that reports 404 is
        // still parsed successfully, then turned into an ApiException through
        // toAddressErrorResponseData.
        if (response.status != 200) {
            throw ApiException.fromServerResponse(response.toAddressErrorResponseData())
        }
        NetworkResult.Success(response)
    } catch (e: BaseIdentityException) {
        // This clause must come before the Throwable one, because catch clauses are tried in order
        // and the broader clause would otherwise catch these first and wrap them.
        NetworkResult.Error(e)
    } catch (e: Throwable) {
        // Any other throwable, from sending the request or from elsewhere in the block, is wrapped
        // in NetworkException.
        NetworkResult.Error(NetworkException(e))
    }

    /**
     * PATCH with one REMOVE operation on "/address/<id>".
     */
    suspend fun deleteAddress(
        token: String,
        addressId: String
    ): NetworkResult<AddressServerResponse, BaseIdentityException> = try {
        val httpResponse = sendAddressRequest(
            method = HttpMethod.Patch,
            function = IdentityRequestConfigurer(token, addressId, 0)
        )
        val body = httpResponse.body ?: throw ParseException(null)
        val response: AddressServerResponse = try {
            decodeJson(AddressServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        if (response.status != 200) {
            throw ApiException.fromServerResponse(response.toAddressErrorResponseData())
        }
        NetworkResult.Success(response)
    } catch (e: BaseIdentityException) {
        NetworkResult.Error(e)
    } catch (e: Throwable) {
        NetworkResult.Error(NetworkException(e))
    }

    /**
     * PATCH with one ADD operation on "/address".
     */
    suspend fun addAddress(
        token: String,
        address: AddressOperationValue
    ): NetworkResult<AddressServerResponse, BaseIdentityException> = try {
        // ADD targets "/address" with no id, and the new address travels as the operation's value.
        val httpResponse = sendAddressRequest(
            method = HttpMethod.Patch,
            function = addressOperations(
                token,
                AddressOperation(AddressOperationType.ADD, "/address", address)
            )
        )
        val body = httpResponse.body ?: throw ParseException(null)
        val response: AddressServerResponse = try {
            decodeJson(AddressServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        if (response.status != 200) {
            throw ApiException.fromServerResponse(response.toAddressErrorResponseData())
        }
        NetworkResult.Success(response)
    } catch (e: BaseIdentityException) {
        NetworkResult.Error(e)
    } catch (e: Throwable) {
        NetworkResult.Error(NetworkException(e))
    }

    /**
     * GET with only the bearer token added.
     */
    suspend fun getAddresses(token: String): NetworkResult<AddressServerResponse, BaseIdentityException> = try {
        // A GET carries only the authorization header; no content type and no body are set.
        val httpResponse = sendAddressRequest(
            method = HttpMethod.Get,
            function = {
                headersBuilder().addAuthorization(token)
            }
        )
        val body = httpResponse.body ?: throw ParseException(null)
        val response: AddressServerResponse = try {
            decodeJson(AddressServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        if (response.status != 200) {
            throw ApiException.fromServerResponse(response.toAddressErrorResponseData())
        }
        NetworkResult.Success(response)
    } catch (e: BaseIdentityException) {
        NetworkResult.Error(e)
    } catch (e: Throwable) {
        NetworkResult.Error(NetworkException(e))
    }

    /**
     * Bearer token, JSON content type and a one-element JSON-patch list as the body.
     */
    private fun addressOperations(token: String, operation: AddressOperation): RequestConfigurer = {
        headersBuilder().apply {
            // Both headers go on the same builder before the body is set. The body is always a
            // JSON array holding exactly one operation.
            addAuthorization(token)
            setJsonContentType()
        }
        setTextBody(encodeJson(ListSerializer(AddressOperation.serializer()), listOf(operation), true))
    }
}
