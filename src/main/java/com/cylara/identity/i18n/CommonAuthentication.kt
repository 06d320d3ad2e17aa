/*
 * Holds three plain strings, and every field must be supplied at construction.
 */
package com.cylara.identity.i18n

data class CommonAuthentication(
    val dontHaveAProfile: String,
    val createProfile: String,
    val forgotPassword: String,
)
