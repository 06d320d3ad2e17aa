/*
 * Serializable setting that pairs one first-party input field with its visible and required flags.
 */
package com.cylara.identity.model

import kotlinx.serialization.Serializable

@Serializable
public data class DataInputFieldConfiguration(
    val field: FirstPartyDataInputField,
    val visible: Boolean,
    val required: Boolean,
)
