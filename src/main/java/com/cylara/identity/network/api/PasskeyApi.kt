package com.cylara.identity.network.api

import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.PasskeyDeviceResponse
import com.cylara.identity.network.responses.PasskeyDevicesResponse
import com.cylara.identity.network.responses.PasskeyInitResponse
import com.cylara.identity.network.responses.ServerResponse
import com.cylara.identity.network.responses.SessionResponse
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * Contract for passkey-related operations: the WebAuthn ceremony (init, then finalize) and the
 * management of registered passkey devices.
 */
internal interface PasskeyApi {
	/**
	 * Requests a challenge; mode goes in the webauthn-mode header and sessionToken as a bearer
	 * token, each only when given.
	 */
	suspend fun initialize(
		mode: PasskeyAuthMode?,
		sessionToken: String?
	): NetworkResult<PasskeyInitResponse, BaseIdentityException>

	suspend fun finalizeRegistration(
		sessionToken: String,
		data: PasskeyRegistrationData
	): NetworkResult<ServerResponse, BaseIdentityException>

	suspend fun finalizeAuthentication(
		sessionToken: String,
		data: PasskeyAuthenticationData
	): NetworkResult<SessionResponse, BaseIdentityException>

	suspend fun devices(token: String): NetworkResult<PasskeyDevicesResponse, BaseIdentityException>

	suspend fun rename(
		token: String,
		passKeyId: String,
		name: String
	): NetworkResult<PasskeyDeviceResponse, BaseIdentityException>

	suspend fun delete(token: String, passKeyId: String): NetworkResult<PasskeyDeviceResponse, BaseIdentityException>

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

/**
 * The platform hands clientDataJSON over Base64url-encoded; the outcome string carries it as JSON
 * text. Text that does not decode as Base64 (already JSON) is returned unchanged.
 */
@OptIn(ExperimentalEncodingApi::class)
private fun String.formatClientData(): String =
	runCatching {
		Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL)
			.decode(this.replace('+', '-').replace('/', '_'))
			.decodeToString()
	}.getOrDefault(this)
