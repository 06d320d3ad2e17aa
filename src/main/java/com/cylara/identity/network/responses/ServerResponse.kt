package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Common shape of every envelope response; result is the meta block.
 */
interface ServerResponse {
    val result: ServerResultData
    /**
     * displayText is read from a top-level key of its own, not from meta, and is empty when
     * absent.
     */
    val displayText: String
}

/**
 * An envelope with no data block, used where only the meta code matters.
 */
@Serializable
data class ServerResponseData(
    @SerialName("meta") override val result: ServerResultData,
    override val displayText: String = "",
) : ServerResponse
