package com.cylara.identity.network.responses

import kotlinx.serialization.Serializable

/**
 * The address API answers with a plain status and result text instead of the meta envelope.
 */
interface AddressServerResponse {
    val status: Int
    val result: String
}

/**
 * result may be absent and then reads as empty; status must be present.
 */
@Serializable
data class AddressServerResponseData(
    override val status: Int,
    override val result: String = "",
) : AddressServerResponse
