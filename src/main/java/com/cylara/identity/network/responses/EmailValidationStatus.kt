package com.cylara.identity.network.responses

/**
 * Result of the e-mail check: the mapped status and the address the service checked.
 */
data class EmailValidationStatus(
    val status: EmailValidationResponseStatus,
    val address: String?,
) {
    /**
     * Only VALID counts; INVALID and UNKNOWN both read as not valid.
     */
    fun isValid(): Boolean = status == EmailValidationResponseStatus.VALID
}
