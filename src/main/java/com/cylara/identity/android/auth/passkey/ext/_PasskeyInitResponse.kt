package com.cylara.identity.android.auth.passkey.ext

import android.util.Base64
import com.cylara.identity.network.responses.PasskeyInitResponse

/**
 * The registration options as the Credential Manager's CreatePublicKeyCredentialRequest takes
 * them: the server's WebAuthn options object, as JSON text.
 */
internal fun PasskeyInitResponse.toCreationRequestJson(): String = publicKey?.toString() ?: "{}"

/**
 * The sign-in options as GetPublicKeyCredentialOption takes them: the server's WebAuthn options
 * object, as JSON text.
 */
internal fun PasskeyInitResponse.toAuthenticationRequestJson(): String = publicKey?.toString() ?: "{}"

/**
 * The Credential Manager answers in unpadded base64url; the server takes standard base64.
 */
internal fun String.base64Encode(): String =
    Base64.encodeToString(Base64.decode(this, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Base64.NO_WRAP)
