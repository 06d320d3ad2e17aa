package com.cylara.identity.ext

import com.cylara.identity.mparticle.params.SignInType
import com.cylara.identity.network.NetworkResult
import com.cylara.identity.network.responses.IdmServerOk
import com.cylara.identity.network.responses.Profile
import com.cylara.identity.network.responses.ProfileResponse
import com.cylara.identity.network.api.NetworkResult as ApiNetworkResult

/**
 * Errors are mapped with SignInType.UNKNOWN; use toNetworkResultWithSignInType when the sign-in
 * type is known.
 */
fun ApiNetworkResult<ProfileResponse>.toNetworkResult(): NetworkResult<IdmServerOk<Profile>> {
    val signInType = SignInType.UNKNOWN
    return when (this) {
        is ApiNetworkResult.Success -> {
            // A success keeps only the message and profile from the response body.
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
 * Same mapping as toNetworkResult, except that the caller's sign-in type is passed on to the error
 * conversion.
 */
fun ApiNetworkResult<ProfileResponse>.toNetworkResultWithSignInType(signInType: SignInType): NetworkResult<IdmServerOk<Profile>> {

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
