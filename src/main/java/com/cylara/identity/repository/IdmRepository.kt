package com.cylara.identity.repository

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.mparticle.params.EventParams
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.Profile
import com.cylara.identity.network.responses.ProfileModel

@InternalIdentityApi
interface IdmRepository {
    /**
     * loadSession is nullable, so null is a third case beside true and false.
     */
    suspend fun saveProfile(profile: Profile, eventParams: EventParams, loadSession: Boolean?): Any?
    suspend fun fetchCurrentProfile(): Any?
    /**
     * Fetches the signed-in profile with the stored access token and stores it;
     * a 401 or 404 clears the stored session. UserAuthenticationCoordinator syncs the profile with it.
     */
    suspend fun fetchProfile(eventParams: EventParams): NetworkResult<IdmServerOk<ProfileModel>, IdmServerError>
    suspend fun changePassword(oldPassword: String, newPassword: String): Any?
    suspend fun deleteProfile(): NetworkResult<IdmServerOk<Boolean>, IdmServerError>
}
