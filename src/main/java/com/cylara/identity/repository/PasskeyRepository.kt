/*
 * Declares internal suspend calls for passkeys: fetching options for an auth mode, registering,
 * and authenticating with a passkey type value. Only authentication takes EventParams. Every
 * result is an untyped Any?.
 */
package com.cylara.identity.repository

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.network.api.PasskeyApi
import com.cylara.identity.network.api.model.PasskeyAuthMode

@InternalIdentityApi
internal interface PasskeyRepository {
    suspend fun fetchPasskeyOptions(authMode: PasskeyAuthMode): Any?

    suspend fun registerPasskey(
        passkeyTypeValue: String,
        registrationData: PasskeyApi.PasskeyRegistrationData,
    ): Any?

    suspend fun authenticatePasskey(
        passkeyTypeValue: String,
        authData: PasskeyApi.PasskeyAuthenticationData,
        eventParams: EventParams,
    ): Any?
}
