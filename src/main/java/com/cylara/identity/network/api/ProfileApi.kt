package com.cylara.identity.network.api

import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.requests.AddressOperation

import java.util.ArrayList

internal interface ProfileApi {
    /**
     * Every call takes a token plus RequestOverrides; only requestProfileToken and
     * registerFirstParty give overrides a default.
     */
    suspend fun getProfile(
        token: String,
        overrides: RequestOverrides
    ): NetworkResult<Profile>

    suspend fun requestProfileToken(
        adobeToken: String,
        overrides: RequestOverrides = RequestOverrides()
    ): NetworkResult<AuthTokenResponse>

    /**
     * Unlike its neighbours this returns StatusTokens directly rather than a NetworkResult, so
     * failures are not wrapped.
     */
    suspend fun fetchProfileStatus(token: String, overrides: RequestOverrides): StatusTokens
    suspend fun verifyProfile(
        token: String,
        profileId: String,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>

    suspend fun deleteProfile(
        token: String,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>

    /**
     * addresses is a java.util.ArrayList rather than a Kotlin List, so callers must pass that
     * concrete type.
     */
    suspend fun updateAddresses(
        token: String,
        profileId: String,
        addresses: ArrayList<AddressOperation>,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>


    /**
     * profileId is nullable here with a null default, while updateFirstParty and
     * submitRegistration require it.
     */
    suspend fun registerFirstParty(
        token: String,
        profileId: String? = null,
        data: FirstPartyRegistrationData,
        overrides: RequestOverrides = RequestOverrides()
    ): NetworkResult<Unit?>

    suspend fun updateFirstParty(
        token: String,
        profileId: String,
        data: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>

    suspend fun changeProfileField(
        token: String,
        profileId: String,
        value: String,

        overrides: RequestOverrides
    ): NetworkResult<Unit?>
    suspend fun submitRegistration(
        token: String,
        profileId: String,
        data: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>
    /**
     * updateProfile takes both the old and new value of fieldName, whereas changeProfileField
     * takes only the new value.
     */
    suspend fun updateProfile(
        token: String,
        profileId: String,
        fieldName: String,
        oldValue: String,
        newValue: String,
        overrides: RequestOverrides
    ): NetworkResult<Unit?>


}
