/*
 * Groups two PasskeyStrings sets, one for each error case named by its field.
 */
package com.cylara.identity.i18n

data class PasskeyErrorReasons(
    val genericError: PasskeyStrings,
    val deviceAlreadyRegistered: PasskeyStrings,
)
