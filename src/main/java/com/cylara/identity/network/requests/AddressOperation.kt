package com.cylara.identity.network.requests

import kotlinx.serialization.Serializable

/**
 * One JSON-patch operation on the address list; path is "/address" or "/address/<id>", value is
 * null for a removal.
 */
@Serializable
data class AddressOperation(
    val op: AddressOperationType,
    val path: String,
    val value: AddressOperationValue?,
)
