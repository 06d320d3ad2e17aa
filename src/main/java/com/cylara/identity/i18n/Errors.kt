/*
 * Gathers one display message for each error case into a single immutable value.
 */
package com.cylara.identity.i18n

data class Errors(
    val unknownError: String,
    val networkError: String,
    val profileAlreadyExists: String,
    val profileNotFound: String,
    val profileNotFoundOTC: String,
    val invalidEmailAddress: String,
    val passwordInvalid: String,
    val authenticationFailed: String,
    val authenticationFailedOTC: String,
    val authenticationFailedPasskey: String,
    val invalidOTCCode: String,
    val accountLocked: String,
    val unauthorized: String
)
