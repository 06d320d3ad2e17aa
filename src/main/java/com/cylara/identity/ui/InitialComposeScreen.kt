package com.cylara.identity.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The screen a flow opens on, as the host activity picks it from the launch arguments or a deep
 * link. Parcelable so screens holding it (e.g. the cross-app screen) survive process death.
 */
sealed class InitialComposeScreen : Parcelable {
    @Parcelize
    data object Login : InitialComposeScreen()

    @Parcelize
    data object CompleteProfile : InitialComposeScreen()

    @Parcelize
    data object CreateProfileOptions : InitialComposeScreen()

    @Parcelize
    data object CreateProfileEmailOnly : InitialComposeScreen()

    @Parcelize
    data object ManageProfile : InitialComposeScreen()

    /**
     * Opened from the mailed password-reset link, which carries the reset token and code.
     */
    @Parcelize
    data class CreateNewPassword(val code: String, val token: String) : InitialComposeScreen()
}
