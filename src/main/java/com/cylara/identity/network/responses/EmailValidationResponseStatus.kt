package com.cylara.identity.network.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The status string of the e-mail check service; serialName is the exact string it sends.
 */
@Serializable
enum class EmailValidationResponseStatus(val serialName: String) {
    /**
     * SerialName and serialName must stay equal: decoding uses one and fromStatus the other.
     */
    @SerialName("valid")
    VALID("valid"),

    @SerialName("invalid")
    INVALID("invalid"),

    @SerialName("unknown")
    UNKNOWN("unknown");

    /**
     * Matching ignores case, so "VALID" maps to VALID.
     */
    companion object {
        /**
         * Any status string not listed, or none, reads as UNKNOWN.
         */
        fun fromStatus(status: String?): EmailValidationResponseStatus =
            entries.firstOrNull { it.serialName.equals(status, ignoreCase = true) } ?: UNKNOWN
    }
}
