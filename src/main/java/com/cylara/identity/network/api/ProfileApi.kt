/*
 * Declares the profile operations of the identity network layer as suspend functions, each
 * returning a NetworkResult with BaseIdentityException as its error type. Account creation has
 * four entry points that all take FirstPartyRegistrationData. Profile reads and updates take an
 * access token. Password reset is split into sending an e-mail, fetching a reset token and setting
 * a new password.
 */
package com.cylara.identity.network.api

import com.cylara.identity.network.api.model.FirstPartyRegistrationData
import com.cylara.identity.network.api.model.RequestOverrides
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.requests.UpdateProfileOperation
import com.cylara.identity.network.responses.PasswordResetResponse
import com.cylara.identity.network.responses.ProfileResponse
import com.cylara.identity.network.responses.ServerResponse
import com.cylara.identity.network.responses.SessionResponse

import java.util.ArrayList

internal interface ProfileApi {
    /**
     * Every call takes RequestOverrides last and returns a NetworkResult; none throws.
     */
    suspend fun updatePassword(
        accessToken: String,
        managedPartnerServiceId: String,
        managedPartnerProfileId: String,
        siteId: String,
        addressString: String,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException>

    /**
     * Takes the same parameters as createWithGoogle: an access token, a profile id and the
     * registration data.
     */
    suspend fun createWithEmail(
        accessToken: String,
        profileId: String,
        registrationData: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException>

    /**
     * Creates an account from e-mail, password and the first-party data.
     */
    suspend fun registerFirstParty(
        email: String,
        password: String,
        registration: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException>

    /**
     * Takes appleToken where the e-mail and Google variants take profileId.
     */
    suspend fun createWithApple(
        accessToken: String,
        appleToken: String,
        registrationData: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException>

    /**
     * Needs only the e-mail and no access token. getPasswordResetToken returns the same
     * PasswordResetResponse type but also takes an access token.
     */
    suspend fun sendPasswordResetEmail(
        email: String,
        overrides: RequestOverrides
    ): NetworkResult<PasswordResetResponse, BaseIdentityException>

    /**
     * The result type is NetworkResult<Nothing>, so this can only ever return an error.
     */
    suspend fun getOneTrustToken(
        accessToken: String,
        overrides: RequestOverrides
    ): NetworkResult<Nothing, BaseIdentityException>

    /**
     * Success carries a ServerResponse rather than the profile.
     */
    suspend fun deleteProfile(
        accessToken: String,
        overrides: RequestOverrides
    ): NetworkResult<ServerResponse, BaseIdentityException>

    /**
     * defaultAddress is a java.util.ArrayList rather than a Kotlin List, so callers must pass that
     * concrete type.
     */
    suspend fun updateProfile(
        accessToken: String,
        addressString: String,
        defaultAddress: ArrayList<UpdateProfileOperation>,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException>

    suspend fun createWithGoogle(
        accessToken: String,
        profileId: String,
        registrationData: FirstPartyRegistrationData,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException>

    /**
     * Takes only the access token and returns the same ProfileResponse type that the update calls
     * return.
     */
    suspend fun getProfile(
        accessToken: String,
        overrides: RequestOverrides
    ): NetworkResult<ProfileResponse, BaseIdentityException>

    /**
     * Unlike the other profile calls, success yields a SessionResponse, so setting a new password
     * hands back a session instead of a profile.
     */
    suspend fun createNewPassword(
        accessToken: String,
        profileId: String,
        password: String,
        overrides: RequestOverrides
    ): NetworkResult<SessionResponse, BaseIdentityException>

    suspend fun getPasswordResetToken(
        email: String,
        accessToken: String,
        overrides: RequestOverrides
    ): NetworkResult<PasswordResetResponse, BaseIdentityException>
}
