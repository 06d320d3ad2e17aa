/*
 * Calls the identity server's session endpoints: it requests and validates one-time codes, creates
 * sessions from an emailed code, a Google ID token or an Apple email, logs out, and validates a
 * session token. Each method passes a path, an HTTP method and a configurer that sets headers and
 * body to the inherited executeRequest. Every method except logout then reads the body, parses it
 * with a serializer and accepts it only when the embedded result code is 200. Failures come back
 * as NetworkResult.Error instead of being thrown: a missing or unparseable body becomes
 * ParseException, a non-200 result becomes ApiException, and anything else is wrapped in
 * NetworkException.
 */
package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.IdentityHttpResponse
import com.cylara.identity.network.OTCReason
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.exceptions.ApiException
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.NetworkException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.ext.header
import com.cylara.identity.network.ext.setBody
import com.cylara.identity.network.parser.parseJson
import com.cylara.identity.network.requests.LinkAccountRequest
import com.cylara.identity.network.requests.OTCSessionRequest
import com.cylara.identity.network.requests.OneTimeCodeInitRequest
import com.cylara.identity.network.requests.OneTimeCodeSessionByOTCRequest
import com.cylara.identity.network.responses.OneTimeCodeInitResponse
import com.cylara.identity.network.responses.OneTimeCodeInitResponseData
import com.cylara.identity.network.responses.OneTimeCodeSessionResponse
import com.cylara.identity.network.responses.OneTimeCodeSessionResponseData
import com.cylara.identity.network.responses.ServerResponse
import com.cylara.identity.network.responses.ServerResponseData
import com.cylara.identity.network.responses.SessionResponse
import com.cylara.identity.network.responses.SessionResponseData

/**
 * Implementation of [SessionApi].
 */
internal class SessionApiImpl(
    httpClient: IdentityHttpClient,
    config: IdentityApiConfig
) : BaseApi(httpClient, config), SessionApi {

    /**
     * Requests a one-time code for the given reason.
     */
    override suspend fun requestOneTimeCode(
        email: String,
        reason: OTCReason,
        requestOverrides: RequestOverrides
    ): NetworkResult<OneTimeCodeInitResponse, BaseIdentityException> {

        // The body carries only the email and the reason string, which also go in the
        // X-IDM-Username and otp-reason headers; the same reason is sent again when the code is
        // validated.
        val endpoint = "api/otp/init"

        // The whole call sits in one try, so each failure below ends up as a returned
        // NetworkResult.Error and the caller never sees an exception escape.
        return try {
            // The configurer lambda runs against the request being built, so the header and
            // setBody calls inside it apply to this request only.
            val response: IdentityHttpResponse = executeRequest(
                path = endpoint,
                method = HttpMethod.Post,
                requestConfigurer = configurer@{
                    header("X-IDM-Username", email)
                    header("otp-reason", reason.header)
                    setBody(OneTimeCodeInitRequest(email = email, otcReason = reason.header))
                },
                overrides = requestOverrides
            )

            // A null body throws ParseException with no cause, so a missing body is reported the
            // same way as malformed JSON. An empty but non-null string still goes on to parseJson.
            val body: String = response.body
                ?: throw ParseException(null)

            // Any throwable from the parser is rethrown as ParseException, so a malformed body is
            // not misreported as a NetworkException by the outer catch.
            val parsed: OneTimeCodeInitResponseData = try {
                parseJson(OneTimeCodeInitResponseData.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }

            // The check reads the code inside the JSON result, not the transport status. A body
            // whose result.code is 429 becomes ApiException.fromServerResponse(parsed) even when
            // parsing succeeded.
            if (parsed.result.code != 200) {
                throw ApiException.fromServerResponse(parsed)
            }

            // The parsed data is cast to the interface type. If that cast failed, the
            // ClassCastException would fall to the Throwable branch and be returned as a
            // NetworkException.
            NetworkResult.Success(parsed as OneTimeCodeInitResponse)

        } catch (e: BaseIdentityException) {
            // This clause must stay ahead of the Throwable clause; otherwise every exception of
            // this type would be wrapped again in NetworkException.
            NetworkResult.Error(e)

        } catch (e: Throwable) {
            // Covers everything else, such as a failure thrown by executeRequest while sending the
            // request.
            NetworkResult.Error(NetworkException(e))
        }
    }

    /**
     * Verifies OTC with a reason.
     */
    override suspend fun verifyOneTimeCode(
        email: String,
        otcCode: String,
        reason: OTCReason,
        overrides: RequestOverrides?
    ): NetworkResult<OneTimeCodeSessionResponse, BaseIdentityException> {

        return try {
            // Unlike requestOneTimeCode, this call takes nullable overrides; null is replaced with
            // a freshly constructed RequestOverrides().
            val response: IdentityHttpResponse = executeRequest(
                path = "api/otp/validate",
                method = HttpMethod.Post,
                requestConfigurer = configurer@{
                    // Only the body is set here, carrying the email, the code and the reason
                    // string; no username or reason headers are added.
                    setBody(
                        OneTimeCodeSessionByOTCRequest(
                            email = email,
                            otc = otcCode,
                            otcReason = reason.header
                        )
                    )
                },
                overrides = overrides ?: RequestOverrides()
            )

            val body: String = response.body
                ?: throw ParseException(null)

            val parsed: OneTimeCodeSessionResponseData = try {
                parseJson(OneTimeCodeSessionResponseData.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }

            // A wrong or expired code is expected to show up here as a non-200 result code rather
            // than as a transport error.
            if (parsed.result.code != 200) {
                throw ApiException.fromServerResponse(parsed)
            }
            // The cast is done before building Success, so a type mismatch still falls to the
            // Throwable branch as a NetworkException.
            val success = parsed as OneTimeCodeSessionResponse
            NetworkResult.Success(success)

        } catch (e: BaseIdentityException) {
            NetworkResult.Error(e)

        } catch (e: Throwable) {
            NetworkResult.Error(NetworkException(e))
        }
    }

    /**
     * Uses Google ID token to create a session.
     */
    override suspend fun getSessionWithGoogle(
        email: String,
        googleIdToken: String,
        overrides: RequestOverrides?
    ): NetworkResult<SessionResponse, BaseIdentityException> {

        return try {
            // Same flow as the one-time-code calls, aimed at the Google session path.
            val response: IdentityHttpResponse = executeRequest(
                path = "api/profile/google/session",
                method = HttpMethod.Post,
                requestConfigurer = configurer@{
                    // The Google ID token travels in the body as idToken next to the email; no
                    // headers are added.
                    setBody(
                        LinkAccountRequest(
                            email = email,
                            idToken = googleIdToken
                        )
                    )
                },
                overrides = overrides ?: RequestOverrides()
            )

            val body: String = response.body
                ?: throw ParseException(null)

            val parsed: SessionResponseData = try {
                parseJson(SessionResponseData.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }

            if (parsed.result.code != 200) {
                throw ApiException.fromServerResponse(parsed)
            }

            NetworkResult.Success(parsed as SessionResponse)

        } catch (e: BaseIdentityException) {
            NetworkResult.Error(e)

        } catch (e: Throwable) {
            NetworkResult.Error(NetworkException(e))
        }
    }

    /**
     * Uses an email address to create a session.
     */
    override suspend fun getSession(
        email: String,
        otcCode: String,
        overrides: RequestOverrides?
    ): NetworkResult<SessionResponse, BaseIdentityException> {
        return try {
            // Creates a session from the emailed code; the email and code go in an
            // OTCSessionRequest body with no extra headers.
            val response: IdentityHttpResponse = executeRequest(
                path = "api/profile/email/session",
                method = HttpMethod.Post,
                requestConfigurer = {
                    setBody(
                        OTCSessionRequest(
                            email = email,
                            otcCode = otcCode
                        )
                    )
                },
                overrides = overrides ?: RequestOverrides()
            )

            // Same null-body rule as the other methods: no body means ParseException(null).
            val body: String = response.body ?: throw ParseException(null)

            val parsed: SessionResponseData = try {
                parseJson(SessionResponseData.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }

            // The result code is checked before the cast, so an error response never reaches
            // Success.
            if (parsed.result.code != 200) {
                throw ApiException.fromServerResponse(parsed)
            }

            NetworkResult.Success(parsed as SessionResponse)

        } catch (e: BaseIdentityException) {
            NetworkResult.Error(e)
        } catch (e: Throwable) {
            NetworkResult.Error(NetworkException(e))
        }
    }

    /**
     * Uses an Apple sign-in to create a session.
     */
    override suspend fun getSessionWithApple(
        email: String,
        overrides: RequestOverrides
    ): NetworkResult<SessionResponse, BaseIdentityException> {
        return try {
            // The body is a plain map with a single "email" key, so this request carries the email
            // and no Apple token. Overrides are non-nullable here and passed through unchanged.
            val response: IdentityHttpResponse = executeRequest(
                path = "api/profile/apple/session",
                method = HttpMethod.Post,
                requestConfigurer = {
                    setBody(mapOf("email" to email))
                },
                overrides = overrides
            )

            // Parsing and checking match the Google and email session calls, all using
            // SessionResponseData.
            val body: String = response.body ?: throw ParseException(null)

            val parsed: SessionResponseData = try {
                parseJson(SessionResponseData.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }

            if (parsed.result.code != 200) {
                throw ApiException.fromServerResponse(parsed)
            }

            NetworkResult.Success(parsed as SessionResponse)

        } catch (e: BaseIdentityException) {
            NetworkResult.Error(e)
        } catch (e: Throwable) {
            NetworkResult.Error(NetworkException(e))
        }
    }

    /**
     * Ends the session named by the token sent in the session-token header; the response is never
     * read.
     */
    override suspend fun logout(
        sessionToken: String,
        overrides: RequestOverrides
    ): NetworkResult<Unit, BaseIdentityException> {
        return try {
            // POST like every other session call here; only validation is a GET.
            executeRequest(
                path = "api/sessions/logout",
                method = HttpMethod.Post,
                requestConfigurer = {
                    header(IdentityConstants.HEADER_SESSION_TOKEN, sessionToken)
                },
                overrides = overrides
            )
            // Success is returned whenever executeRequest returns without throwing. The body and
            // its result code are not inspected, so a non-200 result in the JSON still counts as a
            // successful logout.
            NetworkResult.Success(Unit)
        } catch (e: BaseIdentityException) {
            NetworkResult.Error(e)
        } catch (e: Throwable) {
            NetworkResult.Error(NetworkException(e))
        }
    }

    /**
     * Validates a session.
     */
    override suspend fun validate(
        sessionToken: String,
        requestOverride: RequestOverrides?
    ): NetworkResult<ServerResponse, BaseIdentityException> {

        return try {
            // No method argument is passed, so whatever default executeRequest declares is used;
            // the token goes only in the session-token header.
            val response: IdentityHttpResponse = executeRequest(
                path = "api/session/validate",
                requestConfigurer = {
                    header(IdentityConstants.HEADER_SESSION_TOKEN, sessionToken)
                },
                overrides = requestOverride ?: RequestOverrides()
            )

            // A null body throws ParseException(null) before any parsing is tried.
            val body: String = response.body ?: throw ParseException(null)

            val parsed: ServerResponseData = try {
                parseJson(ServerResponseData.serializer(), body)
            } catch (e: Throwable) {
                throw ParseException(e)
            }

            if (parsed.result.code != 200) {
                throw ApiException.fromServerResponse(parsed)
            }
            // No cast is needed: the ServerResponseData value is returned as the ServerResponse
            // result as it stands.
            NetworkResult.Success(parsed)

        } catch (e: BaseIdentityException) {
            NetworkResult.Error(e)
        } catch (e: Throwable) {
            // Any non-identity failure, including one thrown while sending the request, is wrapped
            // in NetworkException.
            NetworkResult.Error(NetworkException(e))
        }
    }
}
