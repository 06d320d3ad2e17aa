/*
 * Groups the four gender-choice display labels into one immutable value.
 */
package com.cylara.identity.i18n

data class DataInputGender(
    val man: String,
    val woman: String,
    val preferNotToSay: String,
    val noneAbove: String
)
