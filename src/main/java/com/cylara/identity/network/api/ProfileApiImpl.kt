/*
 * Implements the profile, registration and password calls of ProfileApi on top of BaseApi's
 * executeRequest. Each method sets a path, an HTTP method, headers and a body in a
 * requestConfigurer lambda, runs the request, and parses the response body with the serializer
 * that matches its result type. Every method then follows the same mapping. A missing body or a
 * parse failure becomes ParseException, and a parsed result.code other than 200 becomes an
 * ApiException. Any BaseIdentityException is returned as NetworkResult.Error unchanged, and any
 * other Throwable is wrapped in NetworkException. Nothing is thrown to the caller.
 */
package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.exceptions.ApiException
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.NetworkException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.parser.parseJson
import com.cylara.identity.network.responses.PasswordResetResponse
import com.cylara.identity.network.responses.PasswordResetResponseData
import com.cylara.identity.network.responses.ProfileResponse
import com.cylara.identity.network.responses.ProfileResponseData
import com.cylara.identity.network.responses.ServerResponse
import com.cylara.identity.network.responses.ServerResponseData
import com.cylara.identity.network.responses.SessionResponse
import com.cylara.identity.network.responses.SessionResponseData

import com.cylara.identity.network.ext.header
import com.cylara.identity.network.ext.setBody
import com.cylara.identity.network.parser.lenientJson
import com.cylara.identity.network.requests.UpdateProfileOperation
import com.cylara.identity.network.requests.createProfileRequest
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import kotlinx.serialization.SerializationException

/**
 * Hands httpClient and config straight to BaseApi and declares no fields of its own, so each
 * method below works only from its arguments and the inherited executeRequest.
 */
internal class ProfileApiImpl(
    httpClient: IdentityHttpClient,
    config: IdentityApiConfig
) : BaseApi(httpClient, config), ProfileApi {

    /**
     * Sends a PATCH to api/profile with four headers and addressString as the raw text body.
     * managedPartnerProfileId goes in x-mpid, managedPartnerServiceId goes in x-mpsid, and siteId
     * goes in X-IDM-Reauth-Password. On success it returns the parsed body as a ProfileResponse.
     */
    override suspend fun updatePassword(
        accessToken: String,
        managedPartnerServiceId: String,
        managedPartnerProfileId: String,
        siteId: String,
        addressString: String,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        // The request, the parsing and the code check all sit inside this try, so every failure,
        // including one thrown while the request is built, ends up as a NetworkResult.Error value.
        return try {
            // Header values are built by string templates, e.g. an accessToken of "abc" gives
            // "Bearer abc". Header names differ only in case across methods ("authorization" here,
            // "Authorization" elsewhere), which HTTP treats as the same header.
            val httpResponse = executeRequest(
                path = "api/profile",
                method = HttpMethod.Patch,
                overrides = overrides,
                requestConfigurer = {
                    header("authorization", "Bearer $accessToken")
                    header("x-mpid", managedPartnerProfileId)
                    header("x-mpsid", managedPartnerServiceId)
                    header("X-IDM-Reauth-Password", siteId)
                    headersBuilder().setJsonContentType()
                    setTextBody(addressString)
                }
            )

            // A response with no body is reported as a ParseException with no cause, rather than
            // as a network error.
            val body = httpResponse.body
                ?: throw ParseException(null)

            // This inner try turns any parser failure into ParseException. Without it, the outer
            // handler would wrap that failure in NetworkException and callers could not tell bad
            // JSON from a failed connection.
            val response = try {
                parseJson(ProfileResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            // Success depends on the code field inside the parsed body, and this method reads no
            // HTTP status of its own. For example, a body with result.code 200 becomes Success. A
            // body with result.code 401 is passed to ApiException.fromServerResponse, thrown,
            // caught below and returned as Error.
            if (response.result.code == 200) {
                NetworkResult.Success(response as ProfileResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            // This handler must come before the Throwable one. Otherwise ParseException and
            // ApiException would be wrapped again in NetworkException and lose their type.
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            // Anything that is not a BaseIdentityException, such as an I/O failure inside
            // executeRequest, is wrapped so the caller always receives a BaseIdentityException in
            // the Error.
            NetworkResult.Error(NetworkException(throwable))
        }
    }

    /**
     * Posts to api/profile/email/register, with the access token as a bearer header and profileId
     * in x-profile-id. The JSON body comes from createProfileRequest with bearerToken set to null,
     * so the token travels only in the header.
     */
    override suspend fun createWithEmail(
        accessToken: String,
        profileId: String,
        registrationData: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/profile/email/register",
                method = HttpMethod.Post,
                overrides = overrides,
                requestConfigurer = {
                    header("Authorization", "Bearer $accessToken")
                    header("x-profile-id", profileId)
                    headersBuilder().setJsonContentType()
                    setTextBody(createProfileRequest(bearerToken = null, registrationData = registrationData))
                }
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            val response = try {
                parseJson(ProfileResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            if (response.result.code == 200) {
                NetworkResult.Success(response as ProfileResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }


    /**
     * Posts to the same path as createWithEmail but takes no access token. The whole request setup
     * is delegated to CreateProfileRequestConfigurer, which receives email, registration and
     * password in that order, not in parameter order.
     */
    override suspend fun registerFirstParty(
        email: String,
        password: String,
        registration: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/profile/email/register",
                method = HttpMethod.Post,
                overrides = overrides,
                requestConfigurer = CreateProfileRequestConfigurer(email, registration, password)
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            // The same serializer and the same 200 check as the other profile calls apply, so a
            // registration result maps to Success or Error exactly as in createWithEmail.
            val response = try {
                parseJson(ProfileResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            if (response.result.code == 200) {
                NetworkResult.Success(response as ProfileResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }
        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }

    /**
     * Posts to api/profile/apple/register. The access token goes in Authorization, appleToken goes
     * in x-apple-token, and the body is built by createProfileRequest with bearerToken set to
     * null.
     */
    override suspend fun createWithApple(
        accessToken: String,
        appleToken: String,
        registrationData: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/profile/apple/register",
                method = HttpMethod.Post,
                overrides = overrides,
                requestConfigurer = {
                    header("Authorization", "Bearer $accessToken")
                    header("x-apple-token", appleToken)
                    headersBuilder().setJsonContentType()
                    setTextBody(createProfileRequest(bearerToken = null, registrationData = registrationData))
                }
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            val response = try {
                parseJson(ProfileResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            if (response.result.code == 200) {
                NetworkResult.Success(response as ProfileResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }


    override suspend fun sendPasswordResetEmail(
        email: String,
        overrides: RequestOverrides
    ): NetworkResult<PasswordResetResponse, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/password/reset",
                method = HttpMethod.Post,
                overrides = overrides,
                requestConfigurer = {
                    setBody(mapOf("email" to email))
                }
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            // The response is parsed as PasswordResetResponseData. The same type is used by
            // getPasswordResetToken, which posts to this same path.
            val response = try {
                parseJson(PasswordResetResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            if (response.result.code == 200) {
                NetworkResult.Success(response as PasswordResetResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }

    /**
     * The result type is NetworkResult<Nothing, BaseIdentityException>, so this method can only ever return
     * NetworkResult.Error.
     */
    override suspend fun getOneTrustToken(
        accessToken: String,
        overrides: RequestOverrides
    ): NetworkResult<Nothing, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/onetrust/token",
                method = HttpMethod.Get,
                overrides = overrides,
                requestConfigurer = { header("Authorization", "Bearer $accessToken") }
            )

            // This null check runs first, so a missing body gives a ParseException with no cause.
            // A present body reaches the throw below and gives a ParseException whose cause is the
            // SerializationException.
            httpResponse.body
                ?: throw ParseException(null)

            // OneTrustTokenResponseData has no generated serializer, so parsing always fails here
            try {
                throw SerializationException("Serializer for class 'com.cylara.identity.network.responses.OneTrustTokenResponseData' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n")
            } catch (throwable: Throwable) {
                // Wrapping in ParseException sends the failure through the BaseIdentityException
                // handler instead of the NetworkException one.
                throw ParseException(throwable)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }

    /**
     * Sends DELETE to api/profile, the same path used by getProfile, updateProfile and
     * updatePassword, with only the bearer header and no body. The reply is parsed as the generic
     * ServerResponseData.
     */
    override suspend fun deleteProfile(
        accessToken: String,
        overrides: RequestOverrides
    ): NetworkResult<ServerResponse, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/profile",
                method = HttpMethod.Delete,
                overrides = overrides,
                requestConfigurer = { header("Authorization", "Bearer $accessToken") }
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            val response = try {
                parseJson(ServerResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            if (response.result.code == 200) {
                // On code 200 the caller gets the generic ServerResponse, not profile data, since
                // a delete returns no profile.
                NetworkResult.Success(response as ServerResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }

    /**
     * Sends a PATCH to api/profile whose JSON body combines the profile string with a list of
     * field operations. defaultAddress holds those operations, despite its name.
     */
    override suspend fun updateProfile(
        accessToken: String,
        addressString: String,
        defaultAddress: ArrayList<UpdateProfileOperation>,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/profile",
                method = HttpMethod.Patch,
                overrides = overrides,
                requestConfigurer = {
                    header("authorization", "Bearer $accessToken")

                    headersBuilder().setJsonContentType()
                    // The field changes go as a JSON-patch list under "fields", next to the
                    // profile string.
                    setTextBody(buildJsonObject {
                        // addressString is stored as a JSON string under "profile". For example,
                        // "abc" with an empty operation list yields {"profile":"abc","fields":[]}
                        // once toString renders the object.
                        put("profile", addressString)
                        // Each UpdateProfileOperation is encoded with lenientJson through a
                        // ListSerializer into a JSON array, keeping list order. An empty list
                        // still sends "fields" as an empty array, not as a missing key.
                        put(
                            "fields",
                            lenientJson.encodeToJsonElement(
                                ListSerializer(UpdateProfileOperation.serializer()),
                                defaultAddress
                            )
                        )
                    }.toString())
                }
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            val response = try {
                parseJson(ProfileResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            if (response.result.code == 200) {
                NetworkResult.Success(response as ProfileResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }

    /**
     * Posts to api/profile/google/register. The value passed as profileId is sent in the
     * x-google-token header, next to the bearer access token and a createProfileRequest body with
     * bearerToken set to null.
     */
    override suspend fun createWithGoogle(
        accessToken: String,
        profileId: String,
        registrationData: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/profile/google/register",
                method = HttpMethod.Post,
                overrides = overrides,
                requestConfigurer = {
                    header("Authorization", "Bearer $accessToken")
                    header("x-google-token", profileId)
                    headersBuilder().setJsonContentType()
                    setTextBody(createProfileRequest(bearerToken = null, registrationData = registrationData))
                }
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            val response = try {
                parseJson(ProfileResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            if (response.result.code == 200) {
                NetworkResult.Success(response as ProfileResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }

    /**
     * Sends a GET to api/profile with only the bearer header and no body or content type. The
     * reply goes through the same ProfileResponseData parse and 200 check as the other profile
     * calls.
     */
    override suspend fun getProfile(
        accessToken: String,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/profile",
                method = HttpMethod.Get,
                overrides = overrides,
                requestConfigurer = {
                    header("authorization", "Bearer $accessToken")
                }
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            val response = try {
                parseJson(
                    ProfileResponseData.serializer(),
                    body
                )
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }

            // Only code 200 counts as success. Any other code, including other 2xx values such as
            // 201, becomes an ApiException.
            if (response.result.code == 200) {
                NetworkResult.Success(response as ProfileResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }


    /**
     * Posts to api/password/reset with the bearer access token. The body maps "newValue" to
     * password and "oldValue" to profileId, and the reply is parsed as SessionResponseData, not as
     * a password-reset response.
     */
    override suspend fun createNewPassword(
        accessToken: String,
        profileId: String,
        password: String,
        overrides: RequestOverrides
    ): NetworkResult<SessionResponse, BaseIdentityException> {
        return try {
            // Three methods post to this path: sendPasswordResetEmail, createNewPassword and
            // getPasswordResetToken. They differ only in the Authorization header and the body
            // keys they send.
            val httpResponse = executeRequest(
                path = "api/password/reset",
                method = HttpMethod.Post,
                overrides = overrides,
                requestConfigurer = {
                    header("Authorization", "Bearer $accessToken")

                    setBody(
                        mapOf(
                            "newValue" to password,
                            "oldValue" to profileId
                        )
                    )
                }
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            val response = try {
                parseJson(SessionResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            if (response.result.code == 200) {
                // A 200 here hands back session data (SessionResponse), unlike the other password
                // calls, which return PasswordResetResponse.
                NetworkResult.Success(response as SessionResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }

    /**
     * Posts to api/password/reset. The email argument is placed in the Authorization header as
     * "Bearer <email>", and accessToken is sent in the body under the key "token".
     */
    override suspend fun getPasswordResetToken(
        email: String,
        accessToken: String,
        overrides: RequestOverrides
    ): NetworkResult<PasswordResetResponse, BaseIdentityException> {
        return try {
            val httpResponse = executeRequest(
                path = "api/password/reset",
                method = HttpMethod.Post,
                overrides = overrides,
                requestConfigurer = {
                    header("Authorization", "Bearer $email")

                    setBody(mapOf("token" to accessToken))
                }
            )

            val body = httpResponse.body
                ?: throw ParseException(null)

            val response = try {
                parseJson(PasswordResetResponseData.serializer(), body)
            } catch (throwable: Throwable) {
                throw ParseException(throwable)
            }
            // The same rule as elsewhere applies: code 200 gives Success with a
            // PasswordResetResponse, and any other code is turned into an ApiException and
            // returned as Error by the handler below.
            if (response.result.code == 200) {
                NetworkResult.Success(response as PasswordResetResponse)
            } else {
                throw ApiException.fromServerResponse(response)
            }

        } catch (error: BaseIdentityException) {
            NetworkResult.Error(error)
        } catch (throwable: Throwable) {
            NetworkResult.Error(NetworkException(throwable))
        }
    }
}
