/*
 * Lists profile update failures as a sealed hierarchy, so a when over them can be exhaustive.
 */
package com.cylara.identity.navigation

sealed class UpdateProfileError {
    /**
     * Plain classes compare by identity; only ServerError below carries data and value equality.
     */
    class InvalidName : UpdateProfileError()
    class InvalidBirthYear : UpdateProfileError()
    class InvalidGender : UpdateProfileError()
    class InvalidPhoneNumber : UpdateProfileError()
    class InvalidAddress : UpdateProfileError()
    class InvalidStateProvince : UpdateProfileError()
    class InvalidZipCode : UpdateProfileError()
    class NetworkError : UpdateProfileError()
    class UnknownError : UpdateProfileError()
    class ProfileNullError : UpdateProfileError()
    data class ServerError(val serverErrorType: Any?) :
        UpdateProfileError()
}
