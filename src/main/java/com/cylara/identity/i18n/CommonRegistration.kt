/*
 * Holds two strings; as a data class it gets value equality and copy.
 */
package com.cylara.identity.i18n

data class CommonRegistration(
    val alreadyHaveAProfile: String,
    val login: String,
)
