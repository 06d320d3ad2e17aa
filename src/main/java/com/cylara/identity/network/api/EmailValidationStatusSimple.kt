/*
 * Wire shape of the validation reply, in which the address may be absent.
 */
package com.cylara.identity.network.api

import kotlinx.serialization.Serializable

@Serializable
internal data class EmailValidationStatusSimple(
    val status: String,
    val address: String? = null,
)
