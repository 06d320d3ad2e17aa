/*
 * Holds four strings: a title, a subtitle and two button labels.
 */
package com.cylara.identity.i18n

data class AddShippingAddress(
    val title: String,
    val subtitle: String,
    val submitButton: String,
    val altButton: String,
)
