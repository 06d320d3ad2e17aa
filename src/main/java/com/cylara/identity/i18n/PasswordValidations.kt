/*
 * Holds seven message strings, one for each password check named by its field.
 */
package com.cylara.identity.i18n

data class PasswordValidations(
    val atLeastTenChars: String,
    val containsLetter: String,
    val containsNumber: String,
    val fewerThanFifthChars: String,
    val cannotContainPassword: String,
    val cannotContainForbiddenChars: String,
    val cannotContainEmail: String
)
