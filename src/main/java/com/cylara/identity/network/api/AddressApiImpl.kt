package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.ext.toAddressErrorResponseData
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.IdentityHttpResponse
import com.cylara.identity.network.exceptions.ApiException
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.NetworkException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.parser.decodeJson
import com.cylara.identity.network.responses.AddressServerResponse
import com.cylara.identity.network.responses.AddressServerResponseData

/**
 * Every call returns a NetworkResult rather than throwing; BaseIdentityException subtypes pass
 * through as is, anything else is wrapped in NetworkException.
 */
internal class AddressApiImpl(
    client: IdentityHttpClient,
    config: IdentityApiConfig
) : BaseApi(client, config), AddressApi {

    /**
     * The configurer lambda is empty, so no body or extra headers are added to this PATCH request.
     */
    suspend fun updateAddress(): NetworkResult<AddressServerResponse> = try {
        val httpResponse = sendAddressRequest(
            method = HttpMethod.Patch,
            function = {
            }
        ) as IdentityHttpResponse
        // A missing body is reported as ParseException(null), the same type as a body that fails
        // to decode.
        val body = httpResponse.body ?: throw ParseException(null)
        // Decoding failures are rewrapped so the outer catch keeps them as ParseException instead
        // of NetworkException.
        val response: AddressServerResponse = try {
            decodeJson(AddressServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        // The status is read from the decoded JSON, not from the HTTP response, so any value other
        // than 200 becomes an ApiException.
        if (response.status != 200) {
            // ApiException is a BaseIdentityException, so the first catch returns it unwrapped.
            throw ApiException.fromResponse(response.toAddressErrorResponseData())
        }
        NetworkResult.Success(response)
    } catch (e: BaseIdentityException) {
        NetworkResult.Error(e)
    } catch (e: Throwable) {
        NetworkResult.Error(NetworkException(e))
    }

    /**
     * Sends PATCH with an empty configurer, the same request as updateAddress.
     */
    suspend fun deleteAddress(): NetworkResult<AddressServerResponse> = try {
        val httpResponse = sendAddressRequest(
            method = HttpMethod.Patch,
            function = {
            }
        ) as IdentityHttpResponse
        val body = httpResponse.body ?: throw ParseException(null)
        val response: AddressServerResponse = try {
            decodeJson(AddressServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        if (response.status != 200) {
            throw ApiException.fromResponse(response.toAddressErrorResponseData())
        }
        NetworkResult.Success(response)
    } catch (e: BaseIdentityException) {
        NetworkResult.Error(e)
    } catch (e: Throwable) {
        NetworkResult.Error(NetworkException(e))
    }

    /**
     * Sends PATCH with an empty configurer, the same request as updateAddress.
     */
    suspend fun addAddress(): NetworkResult<AddressServerResponse> = try {
        val httpResponse = sendAddressRequest(
             method = HttpMethod.Patch,
             function = {
             }
         ) as IdentityHttpResponse
        val body = httpResponse.body ?: throw ParseException(null)
        val response: AddressServerResponse = try {
            decodeJson(AddressServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        if (response.status != 200) {
            throw ApiException.fromResponse(response.toAddressErrorResponseData())
        }
        NetworkResult.Success(response)
    } catch (e: BaseIdentityException) {
        NetworkResult.Error(e)
    } catch (e: Throwable) {
        NetworkResult.Error(NetworkException(e))
    }

    /**
     * The configurer only evaluates its receiver, so the GET is sent unchanged.
     */
    suspend fun getAddresses(): NetworkResult<AddressServerResponse> = try {
        val httpResponse = sendAddressRequest(
             method = HttpMethod.Get,
             function = {
                 this
             }
         ) as IdentityHttpResponse
        val body = httpResponse.body ?: throw ParseException(null)
        val response: AddressServerResponse = try {
            decodeJson(AddressServerResponseData.serializer(), body)
        } catch (e: Throwable) {
            throw ParseException(e)
        }
        if (response.status != 200) {
            throw ApiException.fromResponse(response.toAddressErrorResponseData())
        }
        NetworkResult.Success(response)
    } catch (e: BaseIdentityException) {
        NetworkResult.Error(e)
    } catch (e: Throwable) {
        NetworkResult.Error(NetworkException(e))
    }
}
