package com.cylara.identity.network.api

import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.responses.OAuthResultToken
import com.cylara.identity.network.responses.PasskeyChallengeResponse

/**
 * Contract for passkey-related authentication operations.
 *
 * Defines the required functionality for registering, authenticating,
 * and requesting challenges for passkey authentication flows.
 */
interface PasskeyApi {
	/**
	 * Registers a new passkey with server.
	 *
	 * @param accessToken A valid access token.
	 * @param registrationData The passkey registration data to send to the server.
	 * @return A [NetworkResult] indicating success/error status and failure details.
	 */
	suspend fun registerPasskey(
		accessToken: String,
		registrationData: PasskeyRegistrationData
	): NetworkResult<Unit>

	/**
	 * Authenticates the user with a passkey via server.
	 *
	 * @param accessToken A valid access token.
	 * @param authenticationData The passkey authentication data to send to server.
	 * @return A [NetworkResult] with an [OAuthResultToken] parsed from server
	 * or an error state with failure details.
	 */
	suspend fun authenticatePasskey(
		accessToken: String,
		authenticationData: PasskeyAuthenticationData
	): NetworkResult<OAuthResultToken>

	/**
	 * Requests a passkey challenge from server.
	 *
	 * @param authMode The mode used to request the passkey challenge.
	 * @param accessToken A valid access token.
	 * @return A [NetworkResult] containing a [PasskeyChallengeResponse] parsed from the server,
	 * or an error state with failure details.
	 */
	suspend fun requestPasskeyChallenge(
		authMode: PasskeyAuthMode,
		accessToken: String?
	): NetworkResult<PasskeyChallengeResponse>

	/**
	 * The toString output of these types is a "::"-joined wire string, so the field order and
	 * separators must stay stable.
	 */
	sealed class PasskeyRegistrationData {
		class Success(val clientData: String, val keyData: String, val rawId: String) :
			PasskeyRegistrationData() {
			/**
			 * Only clientData goes through formatClientData; keyData and rawId are joined
			 * unchanged.
			 */
			override fun toString(): String = "${clientData.formatClientData()}::$keyData::$rawId"
		}

		// A null errorStr is rendered as the text "null" after the "ERROR::" prefix.
		class Error(val errorStr: String?) : PasskeyRegistrationData() {
			override fun toString(): String = "ERROR::$errorStr"
		}
	}

	sealed class PasskeyAuthenticationData {
		class Success(
			val clientData: String,
			val authenticatorData: String,
			val signature: String,
			val rawId: String,
			val userHandle: String,
		) : PasskeyAuthenticationData() {
			/**
			 * The field order here is clientData, authenticatorData, signature, rawId, userHandle;
			 * reordering the fields changes the serialized string.
			 */
			override fun toString(): String =
				"${clientData.formatClientData()}::$authenticatorData::$signature::$rawId::$userHandle"
		}

		/**
		 * The error JSON is appended as is after "ERROR::", so any "::" inside it is not escaped.
		 */
		class Error(val errorJson: String) : PasskeyAuthenticationData() {
			override fun toString(): String = "ERROR::$errorJson"
		}
	}
}
