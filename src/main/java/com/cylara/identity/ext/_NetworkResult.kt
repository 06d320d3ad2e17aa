/*
 * Converts API-layer results for profile and session responses into the app's NetworkResult form.
 * A success becomes an IdmServerOk holding a message and a payload, while an error is handed to
 * the exception's own toNetworkResult along with a sign-in type. The session form carries a
 * JvmName because, once generic types are erased, both toNetworkResultWithSignInType overloads
 * would otherwise share one JVM signature.
 */
package com.cylara.identity.ext

import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.exceptions.ParseException
import com.cylara.identity.network.responses.IdmServerError
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.ProfileModel
import com.cylara.identity.network.responses.ProfileResponse
import com.cylara.identity.network.responses.Session
import com.cylara.identity.network.responses.SessionResponse
import com.cylara.identity.network.api.NetworkResult as ApiNetworkResult

/**
 * Same mapping as the profile form of toNetworkResultWithSignInType, but the caller gives no
 * sign-in type.
 */
internal fun ApiNetworkResult<ProfileResponse, BaseIdentityException>.toNetworkResult(): NetworkResult<IdmServerOk<ProfileModel>, IdmServerError> {
    // Errors from this path are therefore always reported with UNKNOWN.
    val signInType = SignInType.UNKNOWN
    return when (this) {
        is ApiNetworkResult.Success -> {
            val loginServerResponse = data
            // A success keeps the response's message text and profile as they arrive.
            val message: String = loginServerResponse.message
            val profile = loginServerResponse.profile
            NetworkResult.Success(IdmServerOk(message, profile))
        }
        is ApiNetworkResult.Error -> {
            error.toNetworkResult(signInType)
        }
    }
}

internal fun ApiNetworkResult<ProfileResponse, BaseIdentityException>.toNetworkResultWithSignInType(signInType: SignInType): NetworkResult<IdmServerOk<ProfileModel>, IdmServerError> {

    return when (this) {
        is ApiNetworkResult.Success -> {
            val loginServerResponse = data
            val message: String = loginServerResponse.message
            val profile = loginServerResponse.profile
            NetworkResult.Success(IdmServerOk(message, profile))
        }
        is ApiNetworkResult.Error -> {
            error.toNetworkResult(signInType)
        }
    }
}

/**
 * The session form used by the sign-in repositories: a success keeps the meta name as the message
 * and the envelope's profile as the Session; an envelope without a profile is a format error.
 */
@JvmName("sessionToNetworkResultWithSignInType")
internal fun ApiNetworkResult<SessionResponse, BaseIdentityException>.toNetworkResultWithSignInType(signInType: SignInType): NetworkResult<IdmServerOk<Session>, IdmServerError> {

    return when (this) {
        is ApiNetworkResult.Success -> {
            val sessionResponse = data
            // With no profile the function returns early with a format error whose ParseException
            // is built from null.
            val profile = sessionResponse.profile
                ?: return NetworkResult.ResponseFormatError(ParseException(null))
            // The message is the result's name, and the Profile is turned into a ProfileModel for
            // the Session.
            NetworkResult.Success(IdmServerOk(sessionResponse.result.name, Session(profile.toProfileModel())))
        }
        is ApiNetworkResult.Error -> {
            error.toNetworkResult(signInType)
        }
    }
}
