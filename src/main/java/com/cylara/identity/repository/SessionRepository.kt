package com.cylara.identity.repository

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.mparticle.params.SignOutEventParams
import com.cylara.identity.network.api.model.FirstPartyRegistrationData

/**
 * Internal to the identity module; every operation is suspending and returns an untyped result, so
 * callers must check the concrete type they get back.
 */
@InternalIdentityApi
interface SessionRepository {
    /**
     * The account ids list is mutable; implementations may use it to record which accounts are
     * tied to the new session.
     */
    suspend fun createSession(username: String, password: String, eventParams: EventParams, accountIds: MutableList<String>): Any?
    suspend fun registerAccount(email: String, password: String, eventParams: EventParams, isNewAccount: Boolean, data: FirstPartyRegistrationData, accountIds: ArrayList<String>?): Any?
    suspend fun updateAccount(token: String, password: String, eventParams: EventParams, isNewAccount: Boolean, data: FirstPartyRegistrationData, accountIds: ArrayList<String>?): Any?
    suspend fun refreshSession(token: String, eventParams: EventParams): Any?
    suspend fun linkAccount(currentAccessToken: String, providerCode: String, eventParams: EventParams, isNewAccount: Boolean, data: FirstPartyRegistrationData, accountIds: ArrayList<String>?): Any?
    suspend fun createSessionWithCode(email: String, code: String, eventParams: EventParams, accountIds: ArrayList<String>?): Any?
    suspend fun updateProfile(email: String, eventParams: EventParams, accountIds: MutableList<String>?): Any?
    suspend fun signOut(eventParams: SignOutEventParams): Any?
    suspend fun sendEvent(eventParams: EventParams): Any?
}
