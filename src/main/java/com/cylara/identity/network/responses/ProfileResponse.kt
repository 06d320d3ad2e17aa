/*
 * Pairs the meta block with the decoded profile.
 */
package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface ProfileResponse : ServerResponse {
    /**
     * Defaults to empty when the answer has no message.
     */
    val message: String
    /**
     * Has no default, so decoding fails when the data block is absent.
     */
    val profile: ProfileModel
}

/**
 * The profile envelope: meta block plus the profile in data.
 */
@Serializable
data class ProfileResponseData(
    @SerialName("meta") override val result: ServerResultData,
    override val message: String = "",
    @SerialName("data") override val profile: ProfileModel,
    override val displayText: String = "",
) : ProfileResponse
