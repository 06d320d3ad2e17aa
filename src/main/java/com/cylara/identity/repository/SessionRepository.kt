package com.cylara.identity.repository

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.Session

/**
 * Internal to the identity module; every sign-in operation is suspending and returns the signed-in
 * Session or the mapped server error. createSession/linkAccount are the Google sign-in and
 * registration, updateProfile/updateAccount the Apple ones, refreshSession signs in with a token
 * (the stored one when null) and sendEvent validates the stored session.
 */
@InternalIdentityApi
interface SessionRepository {
    /**
     * The account ids list is mutable; implementations may use it to record which accounts are
     * tied to the new session.
     */
    suspend fun createSession(idToken: String, email: String, eventParams: EventParams, accountIds: MutableList<String>): NetworkResult<IdmServerOk<Session>, IdmServerError>
    suspend fun registerAccount(email: String, password: String, eventParams: EventParams, isNewAccount: Boolean, data: FirstPartyRegistrationData, accountIds: ArrayList<String>?): NetworkResult<IdmServerOk<Session>, IdmServerError>
    suspend fun updateAccount(token: String, email: String, eventParams: EventParams, isNewAccount: Boolean, data: FirstPartyRegistrationData, accountIds: ArrayList<String>?): NetworkResult<IdmServerOk<Session>, IdmServerError>
    suspend fun refreshSession(token: String?, eventParams: EventParams): NetworkResult<IdmServerOk<Session>, IdmServerError>
    suspend fun linkAccount(currentAccessToken: String, providerCode: String, eventParams: EventParams, isNewAccount: Boolean, data: FirstPartyRegistrationData, accountIds: ArrayList<String>?): NetworkResult<IdmServerOk<Session>, IdmServerError>
    suspend fun createSessionWithCode(email: String, code: String, eventParams: EventParams, accountIds: ArrayList<String>?): NetworkResult<IdmServerOk<Session>, IdmServerError>
    suspend fun updateProfile(email: String, eventParams: EventParams, accountIds: MutableList<String>?): NetworkResult<IdmServerOk<Session>, IdmServerError>
    suspend fun signOut(eventParams: SignOutEventParams)
    suspend fun sendEvent(eventParams: EventParams): Boolean
}
