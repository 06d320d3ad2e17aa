/*
 * Models what the identity activity returns: a signed-in user with profile fields and close
 * origin, no sign-in, or an Error with a reason. Each case is parcelable so it can ride in the
 * result intent.
 */
package com.cylara.identity.android.integration

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class IdentityResult : Parcelable {
    @Parcelize
    data class Authenticated(
        val userName: String,
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val closedBy: CloseOrigin
    ) : IdentityResult()

    @Parcelize
    object Unauthenticated : IdentityResult()

    @Parcelize
    data class Error(
        val errorType: ErrorType
    ) : IdentityResult() {
        enum class ErrorType {
            MParticleNotConfigured,
            LaunchDarklyNotConfigured,
            CreateProfileEmailOnlyDisabled,
            ManageProfileDisabled,
            OAuthNotConfigured,
            UserNotLoggedIn
        }
    }
}
