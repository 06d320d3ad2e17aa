package com.cylara.identity.network.api

import com.cylara.identity.IdentityApiConfig
import com.cylara.identity.model.OAuthResultState
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityHttpClient
import com.cylara.identity.network.api.model.OAuthRequestOverrides
import com.cylara.identity.network.exceptions.ApiException
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.NetworkException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.parser.decodeFromJson
import com.cylara.identity.network.parser.encodeToJson
import com.cylara.identity.network.responses.OAuthResultToken
import com.cylara.identity.network.responses.ServerResponseData

/**
 * Concrete implementation of the OAuth2 API interface.
 *
 * This class is responsible for executing OAuth-related HTTP requests
 * through the shared [IdentityHttpClient] infrastructure.
 *
 * It configures requests and parses server responses into strongly
 * typed network result values.
 */
internal open class OAuthAPIImpl(
	client: IdentityHttpClient,
	config: IdentityApiConfig
) : BaseApi(client, config), OAuthAPI {

	/**
	 * The fixed app redirect URI, used by both the authorization request and the code exchange.
	 */
	internal val redirectUri = "nbc://oauth-result"

	/**
	 * Every authorization request uses the fixed app redirect URI, so callers cannot choose where
	 * the result is delivered.
	 */
	override suspend fun authorize(
		clientId: String,
		scope: String,
		codeChallenge: String,
		overrides: OAuthRequestOverrides
	): NetworkResult<String, BaseIdentityException> {
		return authorizeRequest(
			clientId = clientId,
			scope = scope,
			redirectUri = redirectUri,
			codeChallenge = codeChallenge,
			overrides = overrides
		)
	}

	/**
	 * Builds and executes an OAuth authorization request that returns
	 * a redirect location instead of a response body.
	 */
	private suspend fun authorizeRequest(
		clientId: String,
		scope: String,
		redirectUri: String,
		codeChallenge: String,
		overrides: OAuthRequestOverrides
	): NetworkResult<String, BaseIdentityException> {
		/**
		 * Try-catch block wraps everything to ensure that if anything goes wrong
		 * within the try block, the catch block will return a valid [NetworkResult.Error].
		 * Throw specific exceptions that extend [BaseIdentityException] to be caught by the wrapper
		 */
		return try {
			// The redirect URI is also placed in the serialized state, so it travels both as a
			// parameter and inside the state value.
			val oAuthResultState = OAuthResultState(redirectUri)
			val jsonState = encodeToJson(OAuthResultState.serializer(), oAuthResultState, false)
			val httpResponse = executeRequest(
				path = "/api/oauth2/authorize",
				method = HttpMethod.Post,
				requestConfigurer = AuthorizeRequestBuilder(
					clientId = clientId,
					scope = scope,
					redirectUri = redirectUri,
					codeChallenge = codeChallenge,
					overrides = overrides,
					api = this,
					jsonState = jsonState
				)
			)
			// Only the first "location" header value is used; the redirect target is the result,
			// and any body is ignored.
			val location = httpResponse
				.headers
				.get("location")
				?.firstOrNull()

			// Without a "location" header the body is the error envelope (a refused sign-in, say),
			// reported as its ApiException; anything else is a parse failure rather than a network
			// failure.
			if (location != null) {
				NetworkResult.Success(location)
			} else {
				val errorResponse = httpResponse.body
					?.let { body -> runCatching { decodeFromJson(ServerResponseData.serializer(), body) }.getOrNull() }
					?: throw ParseException(null)
				throw ApiException.fromServerResponse(errorResponse)
			}
		} catch (e: BaseIdentityException) {
			// Identity exceptions, including the ParseException thrown above, pass through
			// unchanged; anything else is wrapped as a NetworkException below.
			NetworkResult.Error(e)
		} catch (t: Throwable) {
			NetworkResult.Error(NetworkException(t))
		}
	}

	override suspend fun refreshAccessToken(
		code: String,
		overrides: OAuthRequestOverrides
	): NetworkResult<OAuthResultToken, BaseIdentityException> {
		// The value passed as "code" is sent as the refresh token.
		return refreshTokenRequest(code, overrides)
	}

	/**
	 * Builds and executes an access token refresh request.
	 *
	 * After receiving the response, attempts to decode the body into OAuthResultToken.
	 */
	private suspend fun refreshTokenRequest(token: String, overrides: OAuthRequestOverrides): NetworkResult<OAuthResultToken, BaseIdentityException> {
		/**
		 * Try-catch block wraps everything to ensure that if anything goes wrong
		 * within the try block, the catch block will return a valid [NetworkResult.Error].
		 * Throw specific exceptions that extend [BaseIdentityException] to be caught by the wrapper
		 */
		return try {
			// This uses the same access token path as validateToken and validateDeviceCode; only
			// the request configurer differs.
			val httpResponse = executeRequest(
				path = "/api/oauth2/access_token",
				method = HttpMethod.Post,
				requestConfigurer = OAuthTokenRequestConfigurer(token, overrides, this, 1)
			)

			// A missing body counts as a parse failure, just like a body that fails to decode.
			val responseBody = httpResponse.body ?: throw ParseException(null)
			// Decoding errors of any type become ParseException, so they never reach the generic
			// NetworkException branch.
			val tokenPayload = try {
				decodeFromJson(OAuthResultToken.serializer(), responseBody)
			} catch (t: Throwable) {
				throw ParseException(t)
			}

			NetworkResult.Success(tokenPayload)
		} catch (e: BaseIdentityException) {
			NetworkResult.Error(e)
		} catch (t: Throwable) {
			NetworkResult.Error(NetworkException(t))
		}
	}

	override suspend fun revokeOauthToken(
		token: String,
		overrides: OAuthRequestOverrides
	): NetworkResult<Unit, BaseIdentityException> {
		return revokeTokenRequest(token, overrides)
	}

	/**
	 * Builds and executes a token revoke request.
	 *
	 * The response body is not read; any completed request counts as a success.
	 */
	private suspend fun revokeTokenRequest(
		token: String,
		overrides: OAuthRequestOverrides
	): NetworkResult<Unit, BaseIdentityException> {
		/**
		 * Try-catch block wraps everything to ensure that if anything goes wrong
		 * within the try block, the catch block will return a valid [NetworkResult.Error].
		 * Throw specific exceptions that extend [BaseIdentityException] to be caught by the wrapper
		 */
		return try {
			// Unlike the other calls, this path has no leading slash and the overrides are also
			// passed to executeRequest directly.
			executeRequest(
				path = "api/oauth2/token/revoke",
				method = HttpMethod.Post,
				overrides = overrides,
				requestConfigurer = OAuthTokenRequestConfigurer(token, overrides, this, 0)
			)
			// Reaching this line counts as success whatever the response status or body, as long
			// as executeRequest did not throw.
			NetworkResult.Success(Unit)
		} catch (e: BaseIdentityException) {
			NetworkResult.Error(e)
		} catch (t: Throwable) {
			NetworkResult.Error(NetworkException(t))
		}
	}

	override suspend fun validateToken(
		clientId: String,
		code: String,
		codeVerifier: String
	): NetworkResult<OAuthResultToken, BaseIdentityException> {
		return validateTokenRequest(clientId, code, codeVerifier)
	}

	/**
	 * Builds and executes a token validation request.
	 *
	 * After receiving the response, attempts to decode the body into OAuthResultToken.
	 */
	private suspend fun validateTokenRequest(
		clientId: String,
		code: String,
		codeVerifier: String
	): NetworkResult<OAuthResultToken, BaseIdentityException> {
		/**
		 * Try-catch block wraps everything to ensure that if anything goes wrong
		 * within the try block, the catch block will return a valid [NetworkResult.Error].
		 * Throw specific exceptions that extend [BaseIdentityException] to be caught by the wrapper
		 */
		return try {
			// This exchanges the authorization code together with the PKCE code verifier for a
			// token.
			val httpResponse = executeRequest(
				path = "/api/oauth2/access_token",
				method = HttpMethod.Post,
				requestConfigurer = AccessTokenBodyBuilder(this, clientId, code, codeVerifier)
			)

			val responseBody = httpResponse.body ?: throw ParseException(null)
			val tokenPayload = try {
				decodeFromJson(OAuthResultToken.serializer(), responseBody)
			} catch (t: Throwable) {
				throw ParseException(t)
			}

			NetworkResult.Success(tokenPayload)
		} catch (e: BaseIdentityException) {
			NetworkResult.Error(e)
		} catch (t: Throwable) {
			NetworkResult.Error(NetworkException(t))
		}
	}

	/**
	 * Builds and executes an access token request using the credential pair
	 * provided by the config.
	 *
	 * After receiving the response, attempts to decode the body into OAuthResultToken.
	 */
	suspend fun validateDeviceCode(): NetworkResult<OAuthResultToken, BaseIdentityException> {
		/**
		 * Try-catch block wraps everything to ensure that if anything goes wrong
		 * within the try block, the catch block will return a valid [NetworkResult.Error].
		 * Throw specific exceptions that extend [BaseIdentityException] to be caught by the wrapper
		 */
		return try {
			// The credentials come from config on each call rather than from arguments, so this
			// method takes no parameters.
			val (clientId, clientSecret) = config.clientCredentials()
			// The request configurer receives only the client credentials; no code or refresh
			// token is sent.
			val httpResponse = executeRequest(
				path = "/api/oauth2/access_token",
				method = HttpMethod.Post,
				requestConfigurer = IdentityRequestConfigurer(clientId, clientSecret, 1)
			)

			val responseBody = httpResponse.body ?: throw ParseException(null)
			val tokenPayload = try {
				decodeFromJson(OAuthResultToken.serializer(), responseBody)
			} catch (t: Throwable) {
				throw ParseException(t)
			}

			NetworkResult.Success(tokenPayload)
		} catch (e: BaseIdentityException) {
			NetworkResult.Error(e)
		} catch (t: Throwable) {
			NetworkResult.Error(NetworkException(t))
		}
	}
}
